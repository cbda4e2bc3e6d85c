package comp.prayerofhonoringparents.ListenQuranMP3.utils;

/**
 * The player's sliding panel; VersesActivity only declares a field of this type.
 */
public class SlidingPanel {
}
