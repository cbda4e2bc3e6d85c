/*
 * Reading screen for hizb 51; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H51 extends HizbActivity { public H51() { super(51); } }
