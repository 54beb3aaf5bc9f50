/*
 * Shows wallpaper thumbnails in two columns, with a filter over category fields and two sort
 * orders. `sortItems` sorts by rating on the calling thread. `showAndSort` sorts by view count on
 * a worker thread through `SortLayoutTask` and `HideLayoutTask`. The static `sortState` records
 * which order was applied last. Clicks go through `PhotoClickListener` and `RemoveClickListener`
 * to the `ImageItemListener` in `listener`. `ImageLoadListener` may drop items whose thumbnail
 * fails to load while `loaded` is false.
 */
package app.wallpaper.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.data.WallpaperItem;
import app.ui.Orientation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.solodevs.gameswallpapers.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import util.AppActions;

public class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
							  implements Filterable {

	public ImageItemListener listener;
	/**
	 * Shown list, public because the listener classes read it and the sort task sorts it in place.
	 */
	public ArrayList<WallpaperItem> items;
	
	/**
	 * Full list that searches run over; it starts as the same object as `items`.
	 */
	private ArrayList<WallpaperItem> allItems;
	private Context context;
	public SearchFilter searchFilter;
	private boolean removable;
	
	/**
	 * Static, so every adapter instance reads and writes the same sort state.
	 */
	public static int sortState = 0; // 1 after sorting by rating, 0 after sorting by count
	final Comparator<WallpaperItem> countComparator = new DescendingCountComparator(this);
	private final Comparator<WallpaperItem> ratingComparator = new DescendingRatingComparator(this);
	
	public boolean loaded; // While false, items whose image fails to load are removed.
	
	public ImageListAdapter (Context context, ArrayList<WallpaperItem> items,
							 boolean removable) {
		new DateComparator(this);
		this.context = context;
		this.items = items;
		this.allItems = items;
		this.removable = removable;
		loaded = false;
	}
	
	@Override
	public int getItemCount() {
		return items.size();
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder,
										 int position) {
		ImageViewHolder h = (ImageViewHolder) holder;
		// The remove button is made visible only for removable lists.
		if (removable)
		{
			h.removeButton.setVisibility(View.VISIBLE);
		}
		
		// Loads a thumbnail URL derived from the item link, falls back to an error image, and
		// attaches a listener tied to this item.
		String url = AppActions.thumbnailUrl(items.get(position).getLink());
		RequestBuilder<Drawable> b = Glide.with(context)
				.load(url);
		b.error(Glide.with(context)
					.load(R.drawable.error_image));
		b.listener(new ImageLoadListener(this, items.get(position)));
		b.into(h.imageView);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent,
												   int viewType) {
		LayoutInflater inflater = LayoutInflater.from(context);
		
		View view = inflater.inflate(R.layout.item_list_image, parent, false);
		
		// Two columns; the item height follows the orientation.
		Orientation orientation = Orientation.PORTRAIT;
		// Example: 1080 px wide at density 3 gives spacing 6 and margin 9, so width = 540 - 6 - 9
		// = 525 and the portrait height is (int)(1.5 × 525) = 787.
		int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
		int spacing = (int) (2 * context.getResources().getDisplayMetrics().density);
		int margin = (int) (3 * context.getResources().getDisplayMetrics().density);
		int width = widthPixels / 2 - spacing - margin;
		float ratio = orientation.equals(Orientation.PORTRAIT) ? 1.5F : 0.65F;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.MATCH_PARENT, (int) (ratio * width));
		params.setMargins(margin, margin, margin, margin);
		view.setLayoutParams(params);
		return new ImageViewHolder(view);
	}
	
	/**
	 * Removes the item from both lists. When they are the same object, the second call finds
	 * nothing.
	 */
	public void removeItem(WallpaperItem item) {
		items.remove(item);
		allItems.remove(item);
		notifyDataSetChanged();
	}
	
	public void sortItems() {
		// Skips the sort when rating order is already recorded; otherwise sorts the shown list in
		// place and records state 1.
		if (sortState != 1) {
			Collections.sort(items, ratingComparator);
			notifyDataSetChanged();
			sortState = 1;
		}
	}
	
	public void showAndSort(RelativeLayout layout) {
	    // Starts a count sort only when state is not 0. The layout stays visible until
	    // `HideLayoutTask` hides it on the main thread.
	    if (sortState != 0) {
		    layout.setVisibility(View.VISIBLE);
		    new Thread(new SortLayoutTask(this, layout)).start();
	    }
	}
	
	@Override
	public Filter getFilter() {
	
		if (searchFilter == null) {
			searchFilter = new SearchFilter();
		}
		
		return searchFilter;
	}
	
	protected class ImageViewHolder extends RecyclerView.ViewHolder {
		
		private ImageView imageView;
		private ImageView removeButton;
		
		public ImageViewHolder (View itemView) {
			super(itemView);
			
			imageView = (ImageView) itemView.findViewById(R.id.imageView);
			removeButton = (ImageView) itemView.findViewById(R.id.removeBTN);
			
			imageView.setOnClickListener(new PhotoClickListener(this, ImageListAdapter.this));
			removeButton.setOnClickListener(new RemoveClickListener(this, ImageListAdapter.this));
		}

		
	}
	
	public interface ImageItemListener {
		public void onItemClick(int position, WallpaperItem item);
		
		public void onRemoveClick(int position, WallpaperItem item);
	}
	
	public class SearchFilter extends Filter {

		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence constraint,
									  FilterResults results) {
			// Replaces the shown list, so later sorts and removals act on the filtered list.
			items = (ArrayList<WallpaperItem>) results.values; // Changed the values
			notifyDataSetChanged();
		}

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();

			if (constraint != null && constraint.length() > 0) {
				ArrayList<WallpaperItem> filterList =
						new ArrayList<>();

				for (int i = 0; i < allItems.size(); i++) {
					// An item matches when its category, subcategory or collections value contains
					// the query, ignoring case.
					if (allItems.get(i).getCategory().toUpperCase().contains(constraint.toString().toUpperCase())
                    		|| allItems.get(i).getSubCategory().toUpperCase().contains(constraint.toString().toUpperCase())
							|| allItems.get(i).getCollections().toUpperCase().contains(constraint.toString().toUpperCase())) {
						filterList.add(allItems.get(i));
					}
				}

				results.count = filterList.size();
				results.values = filterList;
			} else {
				// An empty or null query shows the full list again.
				results.count = allItems.size();
				results.values = allItems;
			}

			return results;
		}
	}
	
}
