/*
 * Reading screen for hizb 9; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H9 extends HizbActivity { public H9() { super(9); } }
