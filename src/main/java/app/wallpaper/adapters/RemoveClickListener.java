/*
 * Forwards a tap on the remove button to the adapter's `ImageItemListener` as `onRemoveClick`,
 * with the current position and item. It skips the tap when no listener is set or the holder has
 * no position.
 */
package app.wallpaper.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RemoveClickListener implements View.OnClickListener {

	private final ImageListAdapter.ImageViewHolder holder;
	private final ImageListAdapter adapter;
	
	public RemoveClickListener (ImageListAdapter.ImageViewHolder holder,
						 ImageListAdapter adapter) {
		this.holder = holder;
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
			adapter.listener.onRemoveClick(holder.getAdapterPosition(),
										  adapter.items.get(
											  holder.getAdapterPosition()));
		}
	}
	
}
