/*
 * Shows game entries and native ad slots in one list, with a name filter and a favorite toggle on
 * each game. The two kinds share the list `items` and are told apart by a null name (view type 1,
 * an ad) or a set name (view type 0, a game). `onCreateViewHolder` stores the parent's context,
 * and binding then uses it for Glide and animations. The `AnimeFilter` builds a narrowed list from
 * `allItems` and swaps it into `items`. Tapping a game fills the shared intent and passes it to
 * the `AdLoaderHelper`. Tapping its star updates `FavoritesStore`.
 */
package app.wallpaper.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.GameItem;
import app.ui.FavoritesStore;
import app.games.wallpapers.ui.ads.AdLoaderHelper;
import app.games.wallpapers.ui.ads.NativeAdController;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.solodevs.gameswallpapers.ImagesActivity;
import com.solodevs.gameswallpapers.R;

import java.util.ArrayList;

public class AnimeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
							  implements Filterable {

	/**
	 * Full unfiltered list that the filter searches; `addItem` inserts here.
	 */
	private ArrayList<GameItem> allItems;
	/**
	 * List the adapter currently shows. At first it is the same object as `allItems`, and after a
	 * non-empty filter it is a separate narrowed list.
	 */
	private ArrayList<GameItem> items;
	/**
	 * Set in `onCreateViewHolder` from the parent view, not in the constructor, so binding relies
	 * on a holder having been created first.
	 */
	private Context context;
	/**
	 * One intent is reused for every launch, and each click overwrites its "game" extra.
	 */
	private Intent intent;
	private AnimeFilter filter;
	private AdLoaderHelper listener;
	/**
	 * When true, unstarring a game also drops it from the list.
	 */
	private boolean favoritesOnly;
	private FavoritesStore favorites;
	
	public AnimeListAdapter (
		Context context, ArrayList<GameItem> items, AdLoaderHelper listener)
	{
		// Both fields point at the caller's list, so until a filter runs, changes through either
		// field show up in the other.
		this.items = items;
		this.allItems = items;
		favoritesOnly = false;
		
		// The intent is built and handed to `listener.prepare` once, before any click can launch
		// it.
		intent = new Intent(context, ImagesActivity.class);
		listener.prepare(intent);
		this.listener = listener;
		favorites = new FavoritesStore(context);
	}
	
	public AnimeListAdapter (
		Context context, ArrayList<GameItem> items, AdLoaderHelper listener,
		boolean favoritesOnly)
	{
		this(context, items, listener);
		this.favoritesOnly = favoritesOnly;
	}

	/**
	 * Inserts into the full list. While no filter is active, `items` is that same list and the new
	 * entry shows at once; after filtering it appears only when the filter is cleared.
	 */
	public void addItem(int position, GameItem item) {
		allItems.add(position, item);
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
	
	@Override
	public int getItemViewType(int position) {
		// A null name marks an entry that carries a native ad, so it gets type 1 and the ad
		// layout.
		return (items.get(position).getName() == null) ? 1 : 0;
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder.getItemViewType() == 0)
		{
			AnimeViewHolder h = (AnimeViewHolder) holder;
			
			h.title.setText(items.get(position).getName());
			// Uses the context stored by `onCreateViewHolder`.
			Glide.with(context)
				.load(items.get(position).getThumbnail())
				.into(h.thumbnail);
			
			// The star icon is set on every bind, because recycled holders keep the icon of the
			// game they showed before.
			if (favorites.isFavoriteGame(items.get(position))) {
				h.favoriteButton.setImageResource(R.drawable.ic_star_yellow);
			}
			else {
				h.favoriteButton.setImageResource(R.drawable.ic_star_border);
			}
			
			// Runs the fall-down animation each time a game row is bound, including when a
			// recycled row scrolls back into view.
			Animation animation =
				AnimationUtils.loadAnimation(context,
											 R.anim.list_item_animation_fall_down);
			h.itemView.startAnimation(animation);
		}
		else // Native ad view
		{
			// Links each asset view to the ad view, fills those whose asset exists, hides those
			// whose asset is null, and calls `setNativeAd` last, after all views are in place.
			NativeAdController.NativeAdViewHolder h =
				(NativeAdController.NativeAdViewHolder) holder;
			UnifiedNativeAd nativeAd = items.get(position).getNativeAd();
			
			UnifiedNativeAdView adView = h.adView;
			
			// Set the media view.
			adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

			// Set other ad assets.
			adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
			adView.setBodyView(adView.findViewById(R.id.ad_body));
			adView.setCallToActionView(
				adView.findViewById(R.id.ad_call_to_action));
			adView.setIconView(adView.findViewById(R.id.ad_icon));
			adView.setPriceView(adView.findViewById(R.id.ad_price));
			adView.setStarRatingView(
				adView.findViewById(R.id.ad_rating));
			adView.setStoreView(adView.findViewById(R.id.ad_store));
			adView.setAdvertiserView(
				adView.findViewById(R.id.ad_advertiser));			
			
			((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
			// Hide the views of missing assets.
			if (nativeAd.getBody() == null) {
				adView.getBodyView().setVisibility(View.GONE);
			} else {
				((TextView) adView.getBodyView()).setText(nativeAd.getBody());
			}

			// Each optional asset follows the same pattern: null hides its view, and otherwise its
			// value goes into the view cast to the widget type the ad layout uses.
			if (nativeAd.getCallToAction() == null) {
				adView.getCallToActionView()
					.setVisibility(View.GONE);
			} else {
				((Button) adView.getCallToActionView())
					.setText(nativeAd.getCallToAction());
			}

			if (nativeAd.getIcon() == null) {
				adView.getIconView().setVisibility(View.GONE);
			} else {
				((ImageView) adView.getIconView()).setImageDrawable(
					nativeAd.getIcon().getDrawable());
			}

			if (nativeAd.getPrice() == null) {
				adView.getPriceView().setVisibility(View.GONE);
			} else {
				((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
			}

			if (nativeAd.getStarRating() == null) {
				adView.getStarRatingView()
					.setVisibility(View.GONE);
			} else {
				((RatingBar) adView.getStarRatingView())
					.setRating(nativeAd.getStarRating().floatValue());
			}

			if (nativeAd.getStore() == null) {
				adView.getStoreView().setVisibility(View.GONE);
			} else {
				((TextView) adView.getStoreView()).setText(nativeAd.getStore());
			}

			if (nativeAd.getAdvertiser() == null) {
				adView.getAdvertiserView().setVisibility(View.GONE);
			} else {
				((TextView) adView.getAdvertiserView())
					.setText(nativeAd.getAdvertiser());
			}

			// This method tells the Google Mobile Ads SDK that you have finished
			// populating your native ad view with this native ad.
			adView.setNativeAd(nativeAd);
				
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Keeps the parent's context in the field that `onBindViewHolder` uses.
		LayoutInflater inflater = LayoutInflater.from((context = parent.getContext()));
		if (viewType == 0) {
			return new AnimeViewHolder(inflater.inflate(
				R.layout.anime_list_item, parent, false));
		}
		else {
			// Any view type other than 0 gets the native ad layout and holder.
			return new NativeAdController.NativeAdViewHolder(inflater.inflate(
				R.layout.native_ad_layout, parent, false));
		}
	}
	
	@Override
	public Filter getFilter() {
		// Created lazily and reused, so repeated `getFilter` calls share one filter.
		if (filter == null) {
			filter = new AnimeFilter();
		}
		
		return filter;
	}
	
	protected class AnimeViewHolder	extends RecyclerView.ViewHolder
									implements View.OnClickListener {
		
		private TextView title;
		private ImageView thumbnail;
		private ImageView favoriteButton;
		
		public AnimeViewHolder (View itemView) {
			super(itemView);
			
			title = (TextView) itemView.findViewById(R.id.title);
			thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
			favoriteButton = (ImageView) itemView.findViewById(R.id.favoris);
			
			favoriteButton.setOnClickListener(this);
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// Skips clicks that arrive while the holder has no adapter position, such as during
			// removal.
			if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
			if (v.getId() == favoriteButton.getId()) {
				if (favorites.isFavoriteGame(items.get(getAdapterPosition()))) {
					favorites.removeFavoriteGame(items.get(getAdapterPosition()));
					favoriteButton.setImageResource(R.drawable.ic_star_border);
					// In favorites-only mode the unstarred game leaves both lists. When they are
					// still the same object, the second `remove` finds nothing and changes
					// nothing.
					if (favoritesOnly) {
						GameItem item = items.get(getAdapterPosition());
						items.remove(item);
						allItems.remove(item);
						notifyDataSetChanged();
					}
				}
				else {
					favorites.addFavoriteGame(items.get(getAdapterPosition()));
					favoriteButton.setImageResource(R.drawable.ic_star_yellow);
				}
			}
			else if (v.getId() == itemView.getId()) {
				// Passes only the game name to the next screen, then hands the shared intent to
				// the listener to start it.
				intent.putExtra("game", items.get(getAdapterPosition()).getName());
				listener.launch(intent);
			}				
		}
		
	}
	
	private class AnimeFilter extends Filter {

		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence constraint,
									  FilterResults results) {
			// Swaps in the list from `performFiltering`, which is either a new narrowed list or
			// `allItems` itself.
			items = (ArrayList<GameItem>) results.values; // Changed the values
			notifyDataSetChanged();
		}

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();
			
			// Matching is a case-insensitive substring test on the name. For example, "zel"
			// becomes "ZEL" and matches "Zelda" as "ZELDA". Ad entries have no name, so any
			// non-empty query drops them.
			if (constraint != null && constraint.length() > 0) {
				ArrayList<GameItem> filteredItems = new ArrayList<GameItem>();
				
				for (int i = 0; i < allItems.size(); i++) {
					if (allItems.get(i).getName() != null &&
						allItems.get(i).getName().toUpperCase().contains(
							constraint.toString().toUpperCase())) {
						filteredItems.add(allItems.get(i));
					}
				}
				
				results.count = filteredItems.size();
				results.values = filteredItems;
			}
			else {
				results.count = allItems.size();
				// A null or empty query restores the full list, with its ads, as the shown list.
				results.values = allItems;
			}
			
			return results;
		}
		
	}
	
}
