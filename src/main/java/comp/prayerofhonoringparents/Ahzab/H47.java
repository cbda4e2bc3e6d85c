/*
 * Reading screen for hizb 47; HizbActivity does all the work.
 */
package comp.prayerofhonoringparents.Ahzab;

public class H47 extends HizbActivity { public H47() { super(47); } }
