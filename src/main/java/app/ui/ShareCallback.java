/*
 * Shares a downloaded bitmap: writes it as a PNG under the app's external pictures folder, wraps
 * the file in a FileProvider URI and opens a send chooser with read permission granted. It then
 * reports the outcome to WallpaperSetter.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareCallback implements BitmapLoader.LoadListener {
    public final WallpaperSetter helper;
    public final Context context;

    public ShareCallback(WallpaperSetter helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "Hello");

            Context ctx = this.context;
            Uri uri = null;
            try {
                // The fixed file name means each share overwrites the previous image.
                File file = new File(ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_.png");
                FileOutputStream stream = new FileOutputStream(file);

                // PNG is lossless, so the quality argument 0 is ignored; a false result is turned
                // into an IOException.
                boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
                stream.close();
                if (!written) throw new IOException("could not write " + file.getName());
                // The authority must match a FileProvider declared in the manifest, or
                // getUriForFile throws IllegalArgumentException, which the outer catch turns into
                // a toast.
                uri = FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".fileprovider", file);
            } catch (IOException e) {
                e.printStackTrace();
                // onFailure already reports an error, so the return skips the success report
                // below.
                onFailure(e.getMessage());
                return;
            }

            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.context.startActivity(Intent.createChooser(intent, "send"));
        } catch (Exception e) {
            Toast.makeText(this.context, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        helper.handleResult(false);
    }

    @Override
    public void onFailure(String msg) {
        Toast.makeText(this.context, "Failed: " + msg, Toast.LENGTH_SHORT).show();
        helper.handleResult(true);
    }
}
