/*
 * Reading screen for hizb 49; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H49 extends HizbActivity { public H49() { super(49); } }
