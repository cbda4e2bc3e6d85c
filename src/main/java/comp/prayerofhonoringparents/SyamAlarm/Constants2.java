package comp.prayerofhonoringparents.SyamAlarm;

/**
 * Marker interface of the fasting alarm classes; they declare every constant they use
 * themselves, so it has no member.
 */
public interface Constants2 {
}
