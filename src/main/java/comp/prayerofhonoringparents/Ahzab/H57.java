/*
 * Reading screen for hizb 57; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H57 extends HizbActivity { public H57() { super(57); } }
