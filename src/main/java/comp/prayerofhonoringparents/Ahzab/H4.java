/*
 * Reading screen for hizb 4; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H4 extends HizbActivity { public H4() { super(4); } }
