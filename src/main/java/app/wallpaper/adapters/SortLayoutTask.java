/*
 * Run on the worker thread that `showAndSort` starts, it sorts the shown list in place by view
 * count, highest first. It then posts `HideLayoutTask` to the main looper, so view updates happen
 * on the UI thread.
 */
package app.wallpaper.adapters;

import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import java.util.Collections;

public class SortLayoutTask implements Runnable {

	final ImageListAdapter adapter;
	final RelativeLayout layout;

	public SortLayoutTask(ImageListAdapter adapter, RelativeLayout layout) {
		this.adapter = adapter;
		this.layout = layout;
	}

	@Override
	public void run() {
		Collections.sort(adapter.items, adapter.countComparator);
		new Handler(Looper.getMainLooper()).post(new HideLayoutTask(this));
	}
	
}
