/*
 * Reading screen for hizb 38; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H38 extends HizbActivity { public H38() { super(38); } }
