/*
 * Reading screen for hizb 10; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H10 extends HizbActivity { public H10() { super(10); } }
