/*
 * Reading screen for hizb 28; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H28 extends HizbActivity { public H28() { super(28); } }
