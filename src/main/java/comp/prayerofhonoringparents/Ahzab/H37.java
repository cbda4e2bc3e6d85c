/*
 * Reading screen for hizb 37; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H37 extends HizbActivity { public H37() { super(37); } }
