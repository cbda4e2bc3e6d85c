/*
 * Reading screen for hizb 36; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H36 extends HizbActivity { public H36() { super(36); } }
