/*
 * Reading screen for hizb 13; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H13 extends HizbActivity { public H13() { super(13); } }
