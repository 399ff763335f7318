/*
 * Lets the user pick one picture, splits its largest centred square into a 3 x 3 set of bitmaps
 * shown in a GridLayout, and writes those bitmaps to external storage. The pick button asks for
 * read permission before it opens the single-image selector. The result comes back through
 * onActivityResult, which decodes the file and hands it to cut. cut refills mTiles and the grid
 * together, so the toolbar's save action works on the same tiles that are on screen. Saving asks
 * for write permission, then copies the tile list, writes it on an IO thread and reports back on
 * the main thread.
 */
package com.zenroro.beautify.ui.activity.photowall;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.zenroro.beautify.R;
import com.zenroro.beautify.ui.BaseActivity;
import com.zenroro.imageselector.ImageSelectorConfig;
import com.zenroro.imageselector.MultiImageSelector;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 照片墙拼图: cuts one picked picture into a 3 x 3 grid of square tiles (the nine pictures of the
 * QQ photo wall) and saves them, in order, in the app's folder on external storage.
 */
public class PhotoWallPuzzleActivity extends BaseActivity {
    /**
     * Tiles per side: cut uses it for the tile size, the loop bounds and the on-screen cell size.
     */
    private static final int GRID = 3;

    /**
     * Set in onCreate; cut removes all of its views before adding new cells, so each pick replaces
     * the previous grid.
     */
    GridLayout mGlPuzzle;

    /** The tiles row by row; empty until a picture is picked. */
    private List<Bitmap> mTiles = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_wall);
        mGlPuzzle = (GridLayout) findViewById(R.id.gl_puzzle);
        findViewById(R.id.tv_pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selector opens only from the granted branch of request, so a denial ends
                // with a toast and no selector.
                request(Manifest.permission.READ_EXTERNAL_STORAGE, new Runnable() {
                    @Override
                    public void run() {
                        // The choice is matched in onActivityResult by REQUEST_CODE_SELECT_IMAGE,
                        // and only the first path of the result list is used.
                        MultiImageSelector.create()
                                .showCamera(true)
                                .single()
                                .start(PhotoWallPuzzleActivity.this, ImageSelectorConfig.REQUEST_CODE_SELECT_IMAGE);
                    }
                });
            }
        });
    }

    @Override
    protected void toolBarSettings() {
        super.toolBarSettings();
        mTvTitle.setText(R.string.qq_photo_wall);
        mIvLeft.setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.VISIBLE);
        // mTvRight becomes the save button; its listener is set here rather than in onCreate.
        mTvRight.setText(R.string.save_puzzle);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any pick mTiles is empty, so no permission is asked for and nothing is
                // written.
                if (mTiles.isEmpty()) {
                    toast("请先选择一张图片");
                    return;
                }
                request(Manifest.permission.WRITE_EXTERNAL_STORAGE, new Runnable() {
                    @Override
                    public void run() {
                        saveTiles();
                    }
                });
            }
        });
    }

    /** Runs action once the permission is granted, as the hidden-picture screens do. */
    private void request(String name, final Runnable action) {
        // requestEach emits one Permission per name, so with a single name the action runs at most
        // once per call. The two denial toasts differ by whether the system will still show the
        // permission dialog next time.
        new RxPermissions(this).requestEach(name)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            action.run();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            toast("您拒绝了此次的权限申请");
                        } else {
                            toast("您拒绝了此次的权限申请，此后将不再提示权限申请");
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a cancelled pick (resultCode not RESULT_OK) leave the current
        // tiles untouched.
        if (requestCode == ImageSelectorConfig.REQUEST_CODE_SELECT_IMAGE && resultCode == RESULT_OK) {
            // decodeFile returns null when the file cannot be decoded; that case ends with a toast
            // before cut, so the old grid stays.
            Bitmap picture = BitmapFactory.decodeFile(data.getStringArrayListExtra("select_result").get(0));
            if (picture == null) {
                toast("图片读取失败");
                return;
            }
            cut(picture);
        }
    }

    /** The largest centred square of the picture, cut into GRID x GRID equal squares. */
    private void cut(Bitmap picture) {
        // Example for a 1000 x 700 picture: side = 700 / 3 = 233, so the square used is 699 px
        // wide. left = (1000 - 699) / 2 = 150 and top = (700 - 699) / 2 = 0. Integer division
        // drops up to GRID - 1 pixels, and the offsets split them between the two edges.
        int side = Math.min(picture.getWidth(), picture.getHeight()) / GRID;
        int left = (picture.getWidth() - side * GRID) / 2;
        int top = (picture.getHeight() - side * GRID) / 2;
        // Each cell is shown at a third of the screen width whatever side is, so three columns
        // span the screen.
        int size = getResources().getDisplayMetrics().widthPixels / GRID;
        // Both are cleared together, so tile i and child view i of the grid are always the same
        // piece.
        mTiles.clear();
        mGlPuzzle.removeAllViews();
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                // The tile at row r and column c starts at (left + c * side, top + r * side); with
                // the numbers above, the middle tile starts at (383, 233).
                Bitmap tile = Bitmap.createBitmap(picture, left + col * side, top + row * side, side, side);
                // Tiles are added in row-major order, which is what gives the saved files their 1
                // to 9 numbering.
                mTiles.add(tile);
                ImageView imageView = new ImageView(mContext);
                imageView.setImageBitmap(tile);
                mGlPuzzle.addView(imageView, new ViewGroup.LayoutParams(size, size));
            }
        }
    }

    /** Writes the tiles as puzzle-<time>-1.png to -9.png, row by row, off the main thread. */
    private void saveTiles() {
        // The copy is taken on the main thread, so a new pick that clears mTiles while the IO work
        // runs does not change which tiles are written.
        final List<Bitmap> tiles = new ArrayList<>(mTiles);
        final File folder = new File(Environment.getExternalStorageDirectory(), "/" + getString(R.string.app_name));
        // One timestamp is read for the whole batch, so the nine files share one prefix and differ
        // only in their 1-based index.
        final String prefix = "puzzle-" + System.currentTimeMillis() + "-";
        toast("正在保存……");
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The return value of mkdirs is not checked; if the folder is missing, the first
                // FileOutputStream throws and the error consumer shows the message.
                folder.mkdirs();
                for (int i = 0; i < tiles.size(); i++) {
                    File file = new File(folder, prefix + (i + 1) + ".png");
                    // The finally closes the stream even when compress throws. That exception
                    // still ends the loop, so files already written stay and the later ones are
                    // not made.
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        tiles.get(i).compress(Bitmap.CompressFormat.PNG, 100, out);
                    } finally {
                        out.close();
                    }
                    // Each written file is passed to the media scanner so that it shows up in the
                    // gallery.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                }
                // The value is not read: onNext only signals that every tile was written.
                return true;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean saved) throws Exception {
                        toast("九张图片已保存至" + folder.getAbsolutePath());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any exception from the callable arrives here on the main thread, and its
                        // message is shown.
                        toast("保存失败:" + throwable.getMessage());
                    }
                });
    }
}
