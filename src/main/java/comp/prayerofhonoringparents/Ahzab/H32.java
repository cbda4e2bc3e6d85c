/*
 * Reading screen for hizb 32; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H32 extends HizbActivity { public H32() { super(32); } }
