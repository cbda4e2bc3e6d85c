/*
 * Reading screen for hizb 41; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H41 extends HizbActivity { public H41() { super(41); } }
