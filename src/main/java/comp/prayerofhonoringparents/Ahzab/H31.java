/*
 * Reading screen for hizb 31; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H31 extends HizbActivity { public H31() { super(31); } }
