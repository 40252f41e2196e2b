package android.app.wallpaper;

/**
 * Stand-in for a host class that SDK 35 lacks: Robolectric 4.18.1's WallpaperManager shadow names
 * it (an SDK 36 class), so WallpaperManager fails to load without it.
 */
public class WallpaperDescription {
}
