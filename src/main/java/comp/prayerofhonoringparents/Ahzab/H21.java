/*
 * Reading screen for hizb 21; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H21 extends HizbActivity { public H21() { super(21); } }
