/*
 * Reading screen for hizb 7; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H7 extends HizbActivity { public H7() { super(7); } }
