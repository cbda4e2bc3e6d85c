/*
 * Reading screen for hizb 24; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H24 extends HizbActivity { public H24() { super(24); } }
