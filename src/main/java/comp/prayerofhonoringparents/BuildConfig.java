package comp.prayerofhonoringparents;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "comp.prayerofhonoringparents";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.0.3";
}
