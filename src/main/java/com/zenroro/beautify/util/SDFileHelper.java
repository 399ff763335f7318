/*
 * Downloads a picture from a URL into a folder on external storage on a new thread, then reports
 * back on the main thread. On success it shows a toast with the path and sends a media-scanner
 * broadcast for the file; on failure it shows a failure toast.
 */
package com.zenroro.beautify.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Saves pictures to external storage.
 */
public class SDFileHelper {
    private Context mContext;

    public SDFileHelper(Context context) {
        // Only the application context is kept, so a helper that outlives its screen does not hold
        // an activity.
        mContext = context.getApplicationContext();
    }

    /**
     * Downloads url on a worker thread into external storage dir/fileName, then toasts the result
     * and asks the media scanner to add the file to the gallery.
     */
    public void savePicture(final String fileName, final String dir, final String url) {
        // Created on the caller's thread but bound to the main looper, so the result toast runs on
        // the UI thread whichever thread called.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                File folder = new File(Environment.getExternalStorageDirectory(), dir);
                final File file = new File(folder, fileName);
                boolean saved = false;
                try {
                    // The mkdirs result is not checked; a folder that cannot be made makes the
                    // FileOutputStream throw, and the catch handles it.
                    folder.mkdirs();
                    InputStream in = new URL(url).openStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                        // Set only after the last chunk is written, so any exception before that
                        // leaves it false.
                        saved = true;
                    } finally {
                        in.close();
                        out.close();
                    }
                } catch (Exception e) {
                    // Deletes the partly written file so a failed download does not leave a broken
                    // picture.
                    file.delete();
                }
                // Copied into a final local so the posted Runnable can read it.
                final boolean ok = saved;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            // The scan broadcast lets the gallery list the new file.
                            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                            Toast.makeText(mContext, "图片已保存至" + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "图片保存失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }
}
