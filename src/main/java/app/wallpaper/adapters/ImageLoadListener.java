/*
 * Handles Glide results for one thumbnail in `ImageListAdapter`. While the adapter's `loaded` flag
 * is false, a failed load removes that item from the shown list and refreshes it.
 */
package app.wallpaper.adapters;

import android.graphics.drawable.Drawable;

import app.data.WallpaperItem;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadListener implements RequestListener<Drawable> {

	private final ImageListAdapter adapter;
	private final WallpaperItem item;
	
	@Override
	public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
		boolean isFirstResource) {
		
		if (!adapter.loaded) {
			adapter.items.remove(item);
			adapter.notifyDataSetChanged();
		}

		// Returning true tells Glide this listener has handled the failure.
		return true;
	}

	@Override
	public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
		DataSource dataSource, boolean isFirstResource) {

		// Returning false lets Glide place the loaded image into the target as usual.
		return false;
	}
	
	public ImageLoadListener (ImageListAdapter adapter, WallpaperItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
}
