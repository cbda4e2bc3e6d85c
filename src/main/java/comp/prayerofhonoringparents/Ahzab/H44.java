/*
 * Reading screen for hizb 44; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H44 extends HizbActivity { public H44() { super(44); } }
