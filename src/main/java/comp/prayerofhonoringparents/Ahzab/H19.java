/*
 * Reading screen for hizb 19; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H19 extends HizbActivity { public H19() { super(19); } }
