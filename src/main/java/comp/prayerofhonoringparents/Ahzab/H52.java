/*
 * Reading screen for hizb 52; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H52 extends HizbActivity { public H52() { super(52); } }
