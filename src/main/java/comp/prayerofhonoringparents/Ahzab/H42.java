/*
 * Reading screen for hizb 42; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H42 extends HizbActivity { public H42() { super(42); } }
