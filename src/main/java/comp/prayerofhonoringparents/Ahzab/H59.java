/*
 * Reading screen for hizb 59; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H59 extends HizbActivity { public H59() { super(59); } }
