package android.app.wallpaper;

/**
 * Test-only placeholder: Robolectric 4.18's ShadowWallpaperManager names this SDK 36 type in a method
 * signature, and the SDK 35 android-all jar lacks it, so WallpaperManager could not load without it.
 */
public final class WallpaperDescription {
}
