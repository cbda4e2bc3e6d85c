package comp.prayerofhonoringparents.HeureAdanAlarme;

// Marker interface implemented by the adhan and fasting classes; none of them uses a member of it.
public interface Constants {
}
