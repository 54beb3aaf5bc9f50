/*
 * Finishes a count sort on the main thread: it hides the sort layout, redraws the list and records
 * that the count order is in place.
 */
package app.wallpaper.adapters;

import android.view.View;

public class HideLayoutTask implements Runnable {

	private final SortLayoutTask sortTask;

	public HideLayoutTask(SortLayoutTask sortTask) {
		this.sortTask = sortTask;
	}

	@Override
	public void run() {
		sortTask.layout.setVisibility(View.GONE);
		sortTask.adapter.notifyDataSetChanged();
		// Setting 0 stops `showAndSort` from starting another count sort until `sortItems` sets 1.
		ImageListAdapter.sortState = 0;
	}
	
}
