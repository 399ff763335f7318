/*
 * Shows a grid whose position 0 is a camera tile and whose other positions are image paths, read
 * from MediaStore on an io thread and appended on the main thread. Tapping an image, or taking a
 * shot that produced a non-empty file, ends the activity with RESULT_OK and a one-element path
 * list under EXTRA_RESULT. mCameraFile carries the shot's target file from openCamera to
 * onActivityResult. The click handler and the adapter both map grid position p to mImages index
 * p-1.
 */
package com.zenroro.imageselector;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zenroro.beautify.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The device's images (MediaStore, newest first) in a grid, after a camera tile. A tap
 * returns that one path; a photo returns its file. Back returns nothing.
 */
public class MultiImageSelectorActivity extends AppCompatActivity {
    /**
     * This is the key of the ArrayList<String> extra that finishWith puts in the result intent.
     */
    public static final String EXTRA_RESULT = "select_result";

    /**
     * Holds the paths in query order. It is filled once on the main thread after the query, and it
     * is read with an offset of one because of the camera tile.
     */
    private final List<String> mImages = new ArrayList<>();
    /**
     * Holds the target of the latest camera request. It stays null until the camera is opened with
     * permission granted, so onActivityResult ignores camera results before then.
     */
    private File mCameraFile;
    private BaseAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selector);
        GridView grid = (GridView) findViewById(R.id.gv_image);
        mAdapter = new ImageAdapter();
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are shifted by one for the camera tile, so position 3 returns
                // mImages.get(2).
                if (position == 0) {
                    openCamera();
                } else {
                    finishWith(mImages.get(position - 1));
                }
            }
        });
        // The query runs on an io thread, while the list is added and the grid refreshed on the
        // main thread, so mImages is only changed there. A failed query shows a toast and leaves
        // only the camera tile.
        Observable.fromCallable(new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                return queryImages();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> images) throws Exception {
                        mImages.addAll(images);
                        mAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        Toast.makeText(MultiImageSelectorActivity.this, "读取图片失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private List<String> queryImages() {
        List<String> images = new ArrayList<>();
        // Only the DATA column is requested, so getString(0) is the file path. Rows come newest
        // first, and _ID breaks ties between equal DATE_ADDED values.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC, " + MediaStore.Images.Media._ID + " DESC");
        // A null cursor gives an empty list, and the grid then shows just the camera tile.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                images.add(cursor.getString(0));
            }
            cursor.close();
        }
        return images;
    }

    /** The camera app writes the photo through the FileProvider into the app's pictures folder. */
    private void openCamera() {
        new RxPermissions(this).requestEach(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                // On denial only a toast appears, and mCameraFile keeps any earlier value.
                if (!permission.granted) {
                    Toast.makeText(MultiImageSelectorActivity.this, "您拒绝了此次的权限申请", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The current time in milliseconds gives each shot its own file name.
                mCameraFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        "IMG_" + System.currentTimeMillis() + ".jpg");
                // The content URI uses the FileProvider authority from ImageSelectorConfig, and
                // the grant flags let the camera app write through it.
                Uri uri = FileProvider.getUriForFile(MultiImageSelectorActivity.this, ImageSelectorConfig.FILE_PROVIDER, mCameraFile);
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION),
                        ImageSelectorConfig.REQUEST_CAMERA);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only camera results with a pending file are handled here; other request codes only reach
        // super.
        if (requestCode == ImageSelectorConfig.REQUEST_CAMERA && mCameraFile != null) {
            // A zero-length file means nothing was written, so it is treated like a cancel: the
            // file is deleted and the picker stays open.
            if (resultCode == RESULT_OK && mCameraFile.length() > 0) {
                finishWith(mCameraFile.getAbsolutePath());
            } else {
                mCameraFile.delete();
            }
        }
    }

    private void finishWith(String path) {
        // The single path is wrapped in a list because the result extra is an ArrayList.
        ArrayList<String> result = new ArrayList<>();
        result.add(path);
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, result));
        finish();
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The count includes one item for the camera tile, so with no images it is 1.
            return mImages.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Items are plain positions; getView reads the path from mImages itself.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view may come from either kind of tile, so both the camera label and the
            // image are set on every call.
            View view = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.item_image_selector, parent, false);
            ImageView image = (ImageView) view.findViewById(R.id.iv_image);
            boolean camera = position == 0;
            view.findViewById(R.id.tv_camera).setVisibility(camera ? View.VISIBLE : View.GONE);
            if (camera) {
                // Clearing Glide's pending request stops an image load started for an earlier
                // position from landing in the recycled camera tile.
                Glide.clear(image);
                image.setImageDrawable(null);
            } else {
                Glide.with(MultiImageSelectorActivity.this)
                        .load(new File(mImages.get(position - 1)))
                        .centerCrop().into(image);
            }
            return view;
        }
    }
}
