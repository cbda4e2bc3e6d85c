/*
 * Reading screen for hizb 48; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H48 extends HizbActivity { public H48() { super(48); } }
