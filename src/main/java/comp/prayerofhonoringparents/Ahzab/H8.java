/*
 * Reading screen for hizb 8; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H8 extends HizbActivity { public H8() { super(8); } }
