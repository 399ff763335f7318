/*
 * Splits one picture into two frames, one keeping only the left half and one keeping only the
 * right half, each with the other half white. It can save the pair as an animated GIF through
 * GifMakePresenter. The user may pick a picture after granting storage permission, and
 * onActivityResult stores its path. "Make" decodes that file, or a bundled image when none was
 * picked, then crops both frames and hands them to the presenter. Tapping the preview flips
 * between frames once both exist; "save" asks the presenter to encode them, and finishCreate opens
 * a share chooser on success.
 */
package com.zenroro.beautify.ui.activity.hidepicture;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenroro.beautify.R;
import com.zenroro.beautify.ui.BaseActivity;
import com.zenroro.gifmake.mvp.GifMakePresenter;
import com.zenroro.gifmake.mvp.IGifMakeView;
import com.zenroro.imageselector.ImageSelectorConfig;
import com.zenroro.imageselector.MultiImageSelector;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 被遮挡一半
 */

public class HalfHideActivity extends BaseActivity implements IGifMakeView {
    @BindView(R.id.iv_picture)
    ImageView mIvPicture;

    /**
     * Path of the user's picture; while it is empty, make falls back to the bundled image.
     */
    private String mCurrPath = "";
    /**
     * Both frames stay null until the first make; until then a tap on the preview does nothing.
     */
    private Bitmap mForeBitmap = null;
    private Bitmap mBackBitmap = null;
    /**
     * True while mForeBitmap is the frame on display.
     */
    private boolean isFore = true;
    private GifMakePresenter presenter;
    private List<Bitmap> mImages;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_half_hide);
        ButterKnife.bind(this);
        presenter = new GifMakePresenter(this);
        mImages = new ArrayList<>();
    }

    @OnClick({R.id.iv_picture, R.id.tv_switch, R.id.tv_save, R.id.tv_make})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_picture:
                // Guards against a tap before any make, when there are no frames to swap.
                if (mForeBitmap != null && mBackBitmap != null) {
                    if (isFore) {
                        isFore = false;
                        mIvPicture.setImageBitmap(mBackBitmap);
                    } else {
                        isFore = true;
                        mIvPicture.setImageBitmap(mForeBitmap);
                    }
                }
                break;
            case R.id.tv_make:
                Bitmap forePicture;
                if (TextUtils.isEmpty(mCurrPath)) {
                    forePicture = BitmapFactory.decodeResource(getResources(), R.mipmap.y_im_yincang);
                } else {
                    // A picked file is decoded at reduced size through getBitmapOption, while the
                    // bundled image is decoded at full size.
                    forePicture = BitmapFactory.decodeFile(mCurrPath, getBitmapOption(2));
                }
                mForeBitmap = cropLeftRect(forePicture);  // 图片宽度左一半内容,右一半空白
                mBackBitmap = cropRightRect(forePicture); // 图片宽度左一半空白,右一半内容
                mIvPicture.setImageBitmap(mForeBitmap);
                // 每次制作只保留当前的两帧
                mImages.clear();
                mImages.add(mForeBitmap);
                mImages.add(mBackBitmap);
                presenter.getGifImages();
                presenter.solveBitmaps(mImages);
                break;
            case R.id.tv_switch:
                // Picking only stores a path and previews the whole picture; the frames are
                // rebuilt only when make is tapped again.
                RxPermissions rxPermission = new RxPermissions(this);
                rxPermission.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                    @Override public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // The request code must match the check in onActivityResult.
                            MultiImageSelector.create()
                                    .showCamera(true)
                                    .single()
                                    .start(HalfHideActivity.this, ImageSelectorConfig.REQUEST_CODE_SELECT_IMAGE);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            toast("您拒绝了此次的权限申请");
                        } else {
                            toast("您拒绝了此次的权限申请，此后将不再提示权限申请");
                        }
                    }
                });
                break;
            case R.id.tv_save:
                RxPermissions saveRxPermission = new RxPermissions(this);
                saveRxPermission.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                    @Override public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // Reads the presenter's frame list; more than one frame is required,
                            // otherwise the user is asked to add images.
                            int size = presenter.getGifImages().size();
                            if (size > 1) {
                                toast("正在保存……");
                                // The outcome comes back through finishCreate, because the
                                // presenter holds this activity as its view.
                                presenter.createGif(mContext, 200, 500, 500, 3);
                            } else {
                                toast("请添加图片");
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            toast("您拒绝了此次的权限申请");
                        } else {
                            toast("您拒绝了此次的权限申请，此后将不再提示权限申请");
                        }
                    }
                });
                break;
        }
    }

    /**
     * Shows only the back icon and title; this screen has no next button, because saving happens
     * here.
     */
    @Override
    protected void toolBarSettings() {
        super.toolBarSettings();
        mIvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(R.string.hide_picture);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of this activity's own pick request is handled; a cancel leaves
        // mCurrPath as it was.
        if (requestCode == ImageSelectorConfig.REQUEST_CODE_SELECT_IMAGE && resultCode == RESULT_OK) {
            final ArrayList<String> resultList = data.getStringArrayListExtra("select_result");
            mCurrPath = resultList.get(0);
            // The preview shows the whole chosen picture, not a frame, until make is tapped.
            Glide.with(mContext).load(mCurrPath).asBitmap().into(mIvPicture);
        }
    }


    /**
     * 保留左半部分，右半部分为白色
     */
    public static Bitmap cropLeftRect(Bitmap mIconBitmap) {
        // BitmapFactory.decodeFile returns null for an unreadable path, and that null comes
        // straight back, leaving the frames null so the preview tap stays inert.
        if (mIconBitmap == null) {
            return null;
        }
        Bitmap pinBitmap = null;
        int w = mIconBitmap.getWidth();
        int h = mIconBitmap.getHeight();
        //创建待裁剪的图片
        Bitmap temp = Bitmap.createBitmap(mIconBitmap, 0, 0, w / 2, h, null, false);
        //图标原图
        if (mIconBitmap != null && !mIconBitmap.equals(mIconBitmap) && !mIconBitmap.isRecycled()) {
            mIconBitmap.recycle();
        }
        // 新建画笔(蒙层画笔)
        Paint paint = new Paint();
        // 设置图像混合模式
        PorterDuffXfermode xFerMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        paint.setXfermode(xFerMode);
        // 创建背景平蒙层颜色
        Bitmap back = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        back.eraseColor(Color.WHITE);
        pinBitmap = Bitmap.createBitmap(back);
        // 背景蒙层画笔
        Canvas pinBitmapCanvas = new Canvas(pinBitmap);
        // 绘制画笔
        Paint myPaint = new Paint();
        // The y offset is h minus the piece height, which is 0 because the piece keeps full
        // height, so the piece lands at the top-left corner, where it was cut from.
        pinBitmapCanvas.drawBitmap(temp, 0, Math.abs(h - temp.getHeight()), myPaint);
        pinBitmapCanvas.save();
        pinBitmapCanvas.restore();
        return pinBitmap;
    }


    /**
     * 保留右半部分，左半部分为白色
     */
    public static Bitmap cropRightRect(Bitmap mIconBitmap) {
        if (mIconBitmap == null) {
            return null;
        }
        Bitmap pinBitmap = null;
        int w = mIconBitmap.getWidth();
        int h = mIconBitmap.getHeight();
        //创建待裁剪的图片
        Bitmap temp = Bitmap.createBitmap(mIconBitmap, w / 2, 0, w - w / 2, h, null, false);
        //图标原图
        if (mIconBitmap != null && !mIconBitmap.equals(mIconBitmap) && !mIconBitmap.isRecycled()) {
            mIconBitmap.recycle();
        }
        // 新建画笔(蒙层画笔)
        Paint paint = new Paint();
        // 设置图像混合模式
        PorterDuffXfermode xFerMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        paint.setXfermode(xFerMode);
        // 创建背景平蒙层颜色
        Bitmap back = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        back.eraseColor(Color.WHITE);
        pinBitmap = Bitmap.createBitmap(back);
        // 背景蒙层画笔
        Canvas pinBitmapCanvas = new Canvas(pinBitmap);
        // 绘制画笔
        Paint myPaint = new Paint();
        // The offsets push the piece flush to the right and bottom edges: for 100x80 it is drawn
        // at (50, 0), where it was cut from.
        pinBitmapCanvas.drawBitmap(temp, Math.abs(w - temp.getWidth()), Math.abs(h - temp.getHeight()), myPaint);
        pinBitmapCanvas.save();
        pinBitmapCanvas.restore();
        return pinBitmap;
    }

    /**
     * 对图片进行缩放
     *
     * @param ratio 压缩比例
     */
    private BitmapFactory.Options getBitmapOption(int ratio) {
        // System.gc() only asks the runtime to collect before a large decode; the runtime may
        // ignore the request.
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options ();
        options.inPurgeable = true;
        // inSampleSize divides each dimension, so ratio 2 turns a 4000x3000 file into about
        // 2000x1500, a quarter of the pixels and memory.
        options.inSampleSize = ratio;
        return options;
    }


    /**
     * Required by IGifMakeView; this screen has nothing to do when this callback fires.
     */
    @Override public void finishPaths() {

    }

    /**
     * On success msg is parsed as the saved GIF's URI and offered to other apps; on failure msg is
     * the error text, which is shown and logged.
     */
    @Override public void finishCreate(boolean success, String msg) {
        if (success) {
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
            Uri uri = Uri.parse(msg);
            // 启动系统应用，分享gif图片
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The URI goes in EXTRA_STREAM with a generic image type, so any app that accepts
            // images can be chosen.
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/*");
            startActivity(Intent.createChooser(shareIntent, "分享隐藏图片"));
        } else {
            Toast.makeText(this, "保存失败:" + msg, Toast.LENGTH_SHORT).show();
            Logger.e(msg);
        }
    }
}
