/*
 * Reading screen for hizb 23; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H23 extends HizbActivity { public H23() { super(23); } }
