package selrotix.tamagoeggtaptapclicker;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
