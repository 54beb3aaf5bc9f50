// Stand-in for an Android 16 (SDK 36) class missing from the SDK 35 android-all jar: Robolectric
// 4.18.1's ShadowWallpaperManager names it in its fields and methods, so WallpaperManager can't load without it.
package android.app.wallpaper;

public final class WallpaperDescription {
}
