/*
 * Reading screen for hizb 1; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H1 extends HizbActivity { public H1() { super(1); } }
