/*
 * Reading screen for hizb 50; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H50 extends HizbActivity { public H50() { super(50); } }
