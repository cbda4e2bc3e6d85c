/*
 * Reading screen for hizb 25; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H25 extends HizbActivity { public H25() { super(25); } }
