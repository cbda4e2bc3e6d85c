/*
 * Reading screen for hizb 35; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H35 extends HizbActivity { public H35() { super(35); } }
