/*
 * Reading screen for hizb 2; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H2 extends HizbActivity { public H2() { super(2); } }
