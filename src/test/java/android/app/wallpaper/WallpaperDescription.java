package android.app.wallpaper;

/**
 * Test-side stand-in for an SDK 36 class that is not in the SDK 35 android-all jar: Robolectric
 * 4.18.1's ShadowWallpaperManager names it in its signatures and must load it to shadow
 * WallpaperManager.
 */
public final class WallpaperDescription {
}
