/*
 * Reading screen for hizb 30; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H30 extends HizbActivity { public H30() { super(30); } }
