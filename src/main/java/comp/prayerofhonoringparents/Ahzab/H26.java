/*
 * Reading screen for hizb 26; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H26 extends HizbActivity { public H26() { super(26); } }
