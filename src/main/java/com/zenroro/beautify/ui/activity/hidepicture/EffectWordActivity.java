/*
 * Builds two text frames: the foreground word in black on a white canvas and the background word
 * on a gray canvas. The first frame is shown, and tapping the image flips between the two. Both
 * frames go to GifMakePresenter in onCreate. The save button then asks the presenter to encode
 * them once storage permission is granted. The presenter reports back through finishCreate, which
 * on success offers the saved file to other apps through a share chooser.
 */
package com.zenroro.beautify.ui.activity.hidepicture;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenroro.beautify.R;
import com.zenroro.beautify.ui.BaseActivity;
import com.zenroro.gifmake.mvp.GifMakePresenter;
import com.zenroro.gifmake.mvp.IGifMakeView;
import com.zenroro.gifmake.util.ImageUtil;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字效果
 * 前景+文字+文字
 * 后景+文字+文字
 */
public class EffectWordActivity extends BaseActivity implements IGifMakeView {

    /**
     * Serves both as the preview and as a click target; each tap toggles which frame it shows.
     */
    @BindView(R.id.iv_effect)
    ImageView mIvEffect;

    private String mForeWord = "";
    private String mBackWord = "";
    private Bitmap mForeBitmap = null;
    private Bitmap mBackBitmap = null;
    private Bitmap mBackFore = null;
    private Bitmap mBackBack = null;
    /**
     * True while mForeBitmap is on display; it starts true because onCreate shows that frame
     * first.
     */
    private boolean isFore = true;
    private GifMakePresenter presenter;
    private List<Bitmap> mImages;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effect_picture);
        ButterKnife.bind(this);
        mForeWord = getIntent().getStringExtra("foreground");
        mBackWord = getIntent().getStringExtra("background");
        // This resource is decoded only to borrow its width and height, so both frames share one
        // size; changing the resource changes the frame size.
        Bitmap bitmap =
            BitmapFactory.decodeResource(getResources(), R.mipmap.ic_yincang_picture_1);
        // createBitmap with a size and config gives a mutable bitmap, which eraseColor and later
        // drawing need.
        mBackFore =
            Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        mBackFore.eraseColor(Color.WHITE);

        mBackBack =
            Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        mBackBack.eraseColor(Color.GRAY);
        Logger.e(mForeWord);
        Logger.e(mBackWord);
        // 后景+文字+文字
        mForeBitmap = ImageUtil.drawTextToCenter(mContext, mBackFore, mForeWord, 40, Color.BLACK);
        mBackBitmap = ImageUtil.drawTextToCenter(mContext, mBackBack, mBackWord, 40, Color.BLACK);
        mIvEffect.setImageBitmap(mForeBitmap);
        presenter = new GifMakePresenter(this);
        // The list order sets the frame order handed to the presenter: the foreground word first,
        // the background word second.
        mImages = new ArrayList<>();
        mImages.add(mForeBitmap);
        mImages.add(mBackBitmap);
        presenter.getGifImages();
        presenter.solveBitmaps(mImages);
    }

    @OnClick({ R.id.iv_cancel, R.id.iv_effect, R.id.tv_save })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.iv_effect:
                // Each tap flips isFore and swaps the bitmap, so taps alternate foreground,
                // background, foreground.
                if (isFore) {
                    isFore = false;
                    mIvEffect.setImageBitmap(mBackBitmap);
                } else {
                    isFore = true;
                    mIvEffect.setImageBitmap(mForeBitmap);
                }
                break;
            case R.id.tv_save:
                // A new RxPermissions is made on each click; requestEach emits one Permission for
                // the single requested permission, and the three branches below handle it.
                RxPermissions rxPermission = new RxPermissions(this);
                rxPermission.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                    @Override public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            int size = presenter.getGifImages().size();
                            // The presenter's own frame list must hold more than one image before
                            // encoding starts; otherwise the user is asked to add images.
                            if (size > 1) {
                                toast("正在保存……");
                                // The presenter was built with this activity as its view and
                                // reports the outcome to finishCreate, not as a return value.
                                presenter.createGif(mContext, 200, 500, 500, 1);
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
     * Required by IGifMakeView; this screen has nothing to do when this callback fires.
     */
    @Override public void finishPaths() {

    }

    /**
     * On success msg is parsed as the saved file's URI; on failure it is the error text, which is
     * shown and logged.
     */
    @Override public void finishCreate(boolean success, String msg) {
        if (success) {
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
            Uri uri = Uri.parse(msg);
            // 启动系统应用，分享gif图片
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The URI goes in EXTRA_STREAM with a generic image type, so any app that accepts
            // images can appear in the chooser.
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/*");
            startActivity(Intent.createChooser(shareIntent, "分享隐藏图片"));
        } else {
            Toast.makeText(this, "保存失败:" + msg, Toast.LENGTH_SHORT).show();
            Logger.e(msg);
        }
    }
}
