package app.wallpaper.adapters;

import app.data.WallpaperItem;

import java.text.SimpleDateFormat;
import java.util.Comparator;

public class DateComparator implements Comparator<WallpaperItem> {

	public DateComparator(ImageListAdapter adapter) {
		new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	}

	@Override
	public int compare(WallpaperItem o1, WallpaperItem o2) {
		// Dates are not compared; all items count as equal.
		return 0;
	}
	
}
