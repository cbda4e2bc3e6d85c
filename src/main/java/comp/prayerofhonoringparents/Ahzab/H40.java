/*
 * Reading screen for hizb 40; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H40 extends HizbActivity { public H40() { super(40); } }
