/*
 * Stand-in for a class that Robolectric 4.18.1 names when WallpaperManager is used at SDK 35,
 * which that SDK does not hold. Empty: nothing in the app calls it.
 */
package android.app.wallpaper;

public class WallpaperDescription {
}
