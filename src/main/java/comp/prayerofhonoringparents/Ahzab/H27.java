/*
 * Reading screen for hizb 27; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H27 extends HizbActivity { public H27() { super(27); } }
