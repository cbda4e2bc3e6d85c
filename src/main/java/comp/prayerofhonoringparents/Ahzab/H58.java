/*
 * Reading screen for hizb 58; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H58 extends HizbActivity { public H58() { super(58); } }
