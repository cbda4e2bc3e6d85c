/*
 * Reading screen for hizb 45; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H45 extends HizbActivity { public H45() { super(45); } }
