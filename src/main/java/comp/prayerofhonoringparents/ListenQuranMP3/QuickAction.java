package comp.prayerofhonoringparents.ListenQuranMP3;

/**
 * The per-surah action popup of the player; VersesActivity only declares a field of this type.
 */
public class QuickAction {
}
