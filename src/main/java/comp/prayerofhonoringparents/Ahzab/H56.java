/*
 * Reading screen for hizb 56; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H56 extends HizbActivity { public H56() { super(56); } }
