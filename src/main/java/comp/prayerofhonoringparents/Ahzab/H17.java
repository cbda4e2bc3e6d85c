/*
 * Reading screen for hizb 17; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H17 extends HizbActivity { public H17() { super(17); } }
