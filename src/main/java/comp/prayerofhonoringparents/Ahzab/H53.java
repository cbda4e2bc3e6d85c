/*
 * Reading screen for hizb 53; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H53 extends HizbActivity { public H53() { super(53); } }
