/*
 * Hides a progress bar when a Glide load ends, on success or failure. Both callbacks return false,
 * so Glide still applies the image or error result to the target itself.
 */
package app.wallpaper.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ProgressHideListener implements RequestListener<Drawable> {

	private final ProgressBar progressBar;

	/**
	 * Only the progress bar is kept; the adapter argument is not stored.
	 */
	public ProgressHideListener(ImagePagerAdapter adapter,
		ProgressBar progressBar) {
		
		this.progressBar = progressBar;
	}

	@Override
	public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
		boolean isFirstResource) {
		progressBar.setVisibility(View.GONE);
		return false;
	}

	@Override
	public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
		DataSource dataSource, boolean isFirstResource) {
		
		progressBar.setVisibility(View.GONE);
		return false;
	}
}
