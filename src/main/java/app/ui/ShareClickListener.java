package app.ui;

import android.view.View;

import app.wallpapers.listener.WallpapersActivityListener;

public class ShareClickListener implements android.view.View.OnClickListener {


    public ShareClickListener(DialogHelper.BottomSheetFragment bottomSheetFragment) {
        sheet = bottomSheetFragment;
    }



    @Override
    public void onClick(View v) {
        if (DialogHelper.BottomSheetFragment.getListener(sheet) != null)
            b.d.b.a.b.d.d_2.a(((WallpapersActivityListener) DialogHelper.BottomSheetFragment.getListener(sheet)).activity);
    }

    public final DialogHelper.BottomSheetFragment sheet;
}
