/*
 * Reading screen for hizb 11; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H11 extends HizbActivity { public H11() { super(11); } }
