/*
 * Reading screen for hizb 60; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H60 extends HizbActivity { public H60() { super(60); } }
