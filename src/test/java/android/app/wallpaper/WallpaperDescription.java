package android.app.wallpaper;

/**
 * Test-only: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 type in its methods
 * and cannot load on SDK 35 without it. Nothing uses it at SDK 35.
 */
public final class WallpaperDescription {
}
