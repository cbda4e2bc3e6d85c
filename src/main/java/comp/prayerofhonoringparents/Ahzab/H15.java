/*
 * Reading screen for hizb 15; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H15 extends HizbActivity { public H15() { super(15); } }
