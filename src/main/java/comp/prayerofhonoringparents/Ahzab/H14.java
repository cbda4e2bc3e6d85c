/*
 * Reading screen for hizb 14; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H14 extends HizbActivity { public H14() { super(14); } }
