package valtanex.videogiaitri.cliphay;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
