package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class in its fields, so the
 * SDK 35 sandbox cannot load WallpaperManager without it. Empty: nothing here uses it.
 */
public final class WallpaperDescription {
}
