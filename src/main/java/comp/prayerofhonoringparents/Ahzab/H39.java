/*
 * Reading screen for hizb 39; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H39 extends HizbActivity { public H39() { super(39); } }
