package app.wallpaper.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import app.data.WallpaperItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.solodevs.gameswallpapers.R;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

import util.AppActions;

public class ImagePagerAdapter extends PagerAdapter {

	private Context context;
	private ArrayList<WallpaperItem> items;

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Create a relative layout as a parent view.
		RelativeLayout parentRL = new RelativeLayout(context);
		parentRL.setLayoutParams(new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.MATCH_PARENT,
			RelativeLayout.LayoutParams.MATCH_PARENT));
		
		// Create a new progress bar view and add it to
		// the above relative layout.
		ProgressBar progressBar = new ProgressBar(context);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,
							 RelativeLayout.TRUE);
		progressBar.setLayoutParams(layoutParams);
		
		// Create a new image view and add it to the above relative layout.
		ImageView full = new PhotoView(context);
		
		full.setLayoutParams(new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.MATCH_PARENT,
			RelativeLayout.LayoutParams.MATCH_PARENT));
		
		// Load the full image to preview in this view.
		RequestOptions imageRequestOptions =
			new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
		Glide.with(context)
			.load(items.get(position).getLink())
			.thumbnail(Glide.with(context)
				.load(AppActions.thumbnailUrl(items.get(position).getLink())))
			.apply(imageRequestOptions)
			.error(Glide.with(context)
				.load(R.drawable.error_image))
			.listener(new ProgressHideListener(this, progressBar))
			.into(full);
		
		// Add the children of the above relative layout.
		parentRL.addView(progressBar);
		parentRL.addView(full);
		
		// Add the above relative layout to the container.
		container.addView(parentRL, 0);
		
		// Return the above relative layout to be displayed.
		return parentRL;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public ImagePagerAdapter (Context context, ArrayList<WallpaperItem> items) {
		this.context = context;
		this.items = items;
	}
	
}
