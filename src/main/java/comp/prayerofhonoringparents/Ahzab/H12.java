/*
 * Reading screen for hizb 12; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H12 extends HizbActivity { public H12() { super(12); } }
