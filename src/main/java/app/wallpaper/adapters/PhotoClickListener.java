/*
 * Forwards an image tap to the adapter's `ImageItemListener` with the holder's current position
 * and item. Nothing happens when no listener is set or the holder has no position.
 */
package app.wallpaper.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PhotoClickListener implements View.OnClickListener {

	private final ImageListAdapter.ImageViewHolder holder;
	private final ImageListAdapter adapter;
	
	public PhotoClickListener (ImageListAdapter.ImageViewHolder holder,
						 ImageListAdapter adapter) {
		this.holder = holder;
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
			adapter.listener.onItemClick(holder.getAdapterPosition(),
										  adapter.items.get(
											  holder.getAdapterPosition()));
		}
	}
	
}
