/*
 * Reading screen for hizb 6; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H6 extends HizbActivity { public H6() { super(6); } }
