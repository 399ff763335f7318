/*
 * Keeps the frame list for the view and does the bitmap work off the main thread with RxJava.
 * solvePaths decodes the files at reduced size on an io thread and hands the result to
 * solveBitmaps on the main thread, which replaces the frames and calls finishPaths. If decoding
 * fails, finishPaths is still called and the old frames are kept. createGif copies the frames,
 * redraws each at the requested size and writes them with AnimatedGifEncoder, then reports through
 * finishCreate on the main thread.
 */
package com.zenroro.gifmake.mvp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.bumptech.glide.gifencoder.AnimatedGifEncoder;
import com.zenroro.imageselector.ImageSelectorConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the frames of a hidden-picture GIF and encodes them. Decoding and encoding run on an io
 * thread; the view hears back on the main thread.
 */
public class GifMakePresenter {
    /**
     * The target for the decoded longer side in pixels; decode keeps halving only while the result
     * would stay at or above it.
     */
    private static final int MAX_SIDE = 1000;
    private final IGifMakeView mView;
    /**
     * Handed to the view by getGifImages and refilled in place by solveBitmaps, so a holder of the
     * list sees the new frames.
     */
    private final List<Bitmap> mGifImages = new ArrayList<>();

    public GifMakePresenter(IGifMakeView view) {
        mView = view;
    }

    /** The frames in GIF order; a GIF needs more than one. */
    public List<Bitmap> getGifImages() {
        return mGifImages;
    }

    /** Decodes the pictures at the paths as the frames (unreadable ones are left out), then finishPaths. */
    public void solvePaths(final List<String> paths) {
        // fromCallable runs the loop only on subscription, and subscribeOn moves that work to an
        // io thread.
        Observable.fromCallable(new Callable<List<Bitmap>>() {
            @Override
            public List<Bitmap> call() throws Exception {
                List<Bitmap> bitmaps = new ArrayList<>();
                for (String path : paths) {
                    Bitmap bitmap = decode(path);
                    // decode returns null for a file it cannot read, and such paths are dropped,
                    // so the result can be shorter than paths or empty.
                    if (bitmap != null) {
                        bitmaps.add(bitmap);
                    }
                }
                return bitmaps;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Bitmap>>() {
                    @Override
                    public void accept(List<Bitmap> bitmaps) throws Exception {
                        solveBitmaps(bitmaps);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // On error the frames are left unchanged, but the view still gets
                        // finishPaths.
                        mView.finishPaths();
                    }
                });
    }

    /** The bitmaps become the frames, replacing any earlier ones. */
    public void solveBitmaps(List<Bitmap> bitmaps) {
        List<Bitmap> frames = new ArrayList<>(bitmaps); // copied first: callers may pass this very list
        mGifImages.clear();
        mGifImages.addAll(frames);
        mView.finishPaths();
    }

    /**
     * Encodes the frames, each fitted into width x height on white, shown delay ms each and looped,
     * into the app's external pictures folder; answers with the file's content URI, or the error text.
     */
    public void createGif(Context context, final int delay, final int width, final int height, final int type) {
        final Context app = context.getApplicationContext();
        // Copied on the calling thread so the io work never reads mGifImages while solveBitmaps
        // may be refilling it.
        final List<Bitmap> frames = new ArrayList<>(mGifImages);
        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                File dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (dir == null) {
                    throw new IOException("存储不可用");
                }
                // type and the current milliseconds form the name, e.g. type 2 gives
                // "hide_2_<millis>.gif", so creations made at different milliseconds get separate
                // files.
                File file = new File(dir, "hide_" + type + "_" + System.currentTimeMillis() + ".gif");
                AnimatedGifEncoder encoder = new AnimatedGifEncoder();
                boolean ok;
                try (OutputStream out = new FileOutputStream(file)) {
                    // The encoder's methods report failure by returning false; the &= chain keeps
                    // ok false once any step fails, while the remaining steps still run.
                    ok = encoder.start(out);
                    encoder.setSize(width, height);
                    encoder.setDelay(delay);
                    encoder.setRepeat(0);
                    for (Bitmap frame : frames) {
                        // Each frame is a new width x height bitmap made by fit.
                        ok &= encoder.addFrame(fit(frame, width, height));
                    }
                    // finish writes the end of the GIF; try-with-resources then closes the stream,
                    // even if an exception was thrown.
                    ok &= encoder.finish();
                }
                // A failed encode deletes the file and throws, so the error consumer gets
                // "GIF编码失败" as the message.
                if (!ok) {
                    file.delete();
                    throw new IOException("GIF编码失败");
                }
                // getUriForFile turns the file into a content URI under the
                // ImageSelectorConfig.FILE_PROVIDER authority. It throws IllegalArgumentException
                // if the folder is not among that provider's configured paths.
                return FileProvider.getUriForFile(app, ImageSelectorConfig.FILE_PROVIDER, file).toString();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String uri) throws Exception {
                        mView.finishCreate(true, uri);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // String.valueOf turns a null message into "null" rather than throwing.
                        mView.finishCreate(false, String.valueOf(e.getMessage()));
                    }
                });
    }

    /** Decodes with a sample size that keeps the longer side near MAX_SIDE. */
    private static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The bounds-only pass fills outWidth and outHeight without allocating pixels. For an
        // unreadable file they are -1, so the loop does not run and the second decode returns
        // null.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while the halved size would still be at least MAX_SIDE: 4000 px gives
        // 4 (1000 px), 3000 gives 2 (1500 px), and 1999 stays 1.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private static Bitmap fit(Bitmap source, int width, int height) {
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.WHITE);
        // The smaller ratio makes the whole picture fit. A 200x100 source into 100x100 gives scale
        // 0.5, a 100x50 picture drawn from top 25 to 75, with white bands above and below.
        float scale = Math.min((float) width / source.getWidth(), (float) height / source.getHeight());
        float w = source.getWidth() * scale;
        float h = source.getHeight() * scale;
        RectF dst = new RectF((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2);
        // FILTER_BITMAP_FLAG smooths the scaled pixels, and a null source rect draws the whole
        // bitmap.
        new Canvas(frame).drawBitmap(source, null, dst, new Paint(Paint.FILTER_BITMAP_FLAG));
        return frame;
    }
}
