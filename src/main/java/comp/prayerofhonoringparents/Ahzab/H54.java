/*
 * Reading screen for hizb 54; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H54 extends HizbActivity { public H54() { super(54); } }
