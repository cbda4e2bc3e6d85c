/*
 * Reading screen for hizb 5; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H5 extends HizbActivity { public H5() { super(5); } }
