/*
 * Orders wallpapers by view count, highest first: for views 10 and 25, `compare` returns 15, so
 * the 25-view item sorts ahead.
 */
package app.wallpaper.adapters;

import app.data.WallpaperItem;

import java.util.Comparator;

public class DescendingCountComparator implements Comparator<WallpaperItem> {

	/**
	 * Takes the adapter but keeps no reference to it.
	 */
	public DescendingCountComparator(ImageListAdapter adapter) {
		// No further implementation needed
	}

	@Override
	public int compare(WallpaperItem o1, WallpaperItem o2) {
		return o2.getViews() - o1.getViews();
	}
	
}
