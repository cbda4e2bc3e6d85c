/*
 * Reading screen for hizb 22; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H22 extends HizbActivity { public H22() { super(22); } }
