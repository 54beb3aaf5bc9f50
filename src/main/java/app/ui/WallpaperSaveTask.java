/*
 * Saves a bitmap as a PNG in a "Game Wallpapers" folder under the public Downloads directory, asks
 * the media scanner to index it, and reports the outcome. Results are posted to a main-looper
 * Handler as DownloadSuccessRunnable or DownloadErrorRunnable, so the Downloader's Listener is
 * called on the main thread whichever thread runs the task. If the downloader has no callback,
 * nothing is posted.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class WallpaperSaveTask implements Runnable {

    public final Downloader downloader;
    public final Bitmap bitmap;
    public final String fileName;
    public final Context context;

    public WallpaperSaveTask(Downloader Downloader, String string, Bitmap b, Context context){
        downloader = Downloader;
        fileName = string;
        bitmap = b;
        this.context = context;
    }

    @Override
    public void run() {
        try
        {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Game Wallpapers");
            // mkdirs also creates missing parent folders; if it fails, createNewFile throws an
            // IOException that the catch below reports.
            if(!file.exists()) {file.mkdirs();}
            // An existing file with this name is overwritten: createNewFile just returns false,
            // and FileOutputStream truncates the file.
            file = new File(file, fileName + ".png");
            file.createNewFile();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument 0 is ignored; the whole image is encoded in
            // memory before anything is written.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
            byte[] bitmapData = bos.toByteArray();
            ByteArrayInputStream bs = new ByteArrayInputStream(bitmapData);
            try (FileOutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[1024];
                int len;
                while ((len = bs.read(buf)) > 0) out.write(buf, 0, len);
                out.flush();
            }

            Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            // Uri.fromFile gives a file URI, which the scan broadcast needs to find the new image.
            Uri contentUri = Uri.fromFile(file);
            mediaScanIntent.setData(contentUri);
            context.sendBroadcast(mediaScanIntent);


            if (downloader.callback != null) {
                new Handler(Looper.getMainLooper()).post(new DownloadSuccessRunnable(this));
            }
        }
        catch (Exception e)
        {
            // Any exception, such as a null bitmap or a storage failure, is reported here instead
            // of escaping the run method.
            if (downloader.callback != null) {
                new Handler(Looper.getMainLooper()).post(new DownloadErrorRunnable(this, e));
            }
        }
    }
}
