/*
 * Reading screen for hizb 34; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H34 extends HizbActivity { public H34() { super(34); } }
