/*
 * Reading screen for hizb 55; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H55 extends HizbActivity { public H55() { super(55); } }
