/*
 * Reading screen for hizb 43; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H43 extends HizbActivity { public H43() { super(43); } }
