/*
 * Orders wallpapers by rating, highest first: the result is the second item's rating minus the
 * first's, so higher ratings come earlier.
 */
package app.wallpaper.adapters;

import app.data.WallpaperItem;

import java.util.Comparator;

public class DescendingRatingComparator implements Comparator<WallpaperItem> {

	/**
	 * Takes the adapter but keeps no reference to it.
	 */
	public DescendingRatingComparator(ImageListAdapter adapter) {
		// No further implementation needed
	}

	@Override
	public int compare(WallpaperItem o1, WallpaperItem o2) {
		return o2.getRating() - o1.getRating();
	}
	
}
