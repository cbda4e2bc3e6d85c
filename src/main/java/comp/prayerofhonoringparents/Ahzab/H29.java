/*
 * Reading screen for hizb 29; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H29 extends HizbActivity { public H29() { super(29); } }
