/*
 * Reading screen for hizb 18; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H18 extends HizbActivity { public H18() { super(18); } }
