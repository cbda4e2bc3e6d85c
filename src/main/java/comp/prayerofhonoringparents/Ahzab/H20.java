/*
 * Reading screen for hizb 20; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H20 extends HizbActivity { public H20() { super(20); } }
