/*
 * Reading screen for hizb 3; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H3 extends HizbActivity { public H3() { super(3); } }
