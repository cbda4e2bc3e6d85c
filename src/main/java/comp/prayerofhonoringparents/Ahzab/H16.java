/*
 * Reading screen for hizb 16; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H16 extends HizbActivity { public H16() { super(16); } }
