/*
 * Reading screen for hizb 33; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H33 extends HizbActivity { public H33() { super(33); } }
