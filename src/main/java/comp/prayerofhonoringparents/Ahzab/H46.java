/*
 * Reading screen for hizb 46; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H46 extends HizbActivity { public H46() { super(46); } }
