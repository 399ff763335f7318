/*
 * Shows a foreground and a background image one at a time, swapping them on each tap, and can save
 * the pair as a GIF and offer it for sharing. On create it builds a two-item path list, foreground
 * first, and hands it to GifMakePresenter through solvePaths. After a storage permission grant,
 * the save button asks the presenter to create the GIF only when the presenter holds more than one
 * image. The outcome comes back through the IGifMakeView callback finishCreate, which reports it
 * and, on success, opens a share chooser.
 */
package com.zenroro.beautify.ui.activity.hidepicture;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class EffectPictureActivity extends BaseActivity implements IGifMakeView {

    @BindView(R.id.iv_effect)
    ImageView mIvEffect;

    private String mForePic = "";
    private String mBackPic = "";
    private String mCurrPic = "";

    private List<String> mImages;

    private GifMakePresenter presenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effect_picture);
        ButterKnife.bind(this);
        mForePic = getIntent().getStringExtra("foreground");
        mBackPic = getIntent().getStringExtra("background");
        // mCurrPic holds one of the two paths, so the tap toggle only has to compare it with the
        // foreground.
        mCurrPic = mForePic;
        Glide.with(mContext).load(mCurrPic).asBitmap().into(mIvEffect);
        presenter = new GifMakePresenter(this);
        mImages = new ArrayList<>();
        mImages.add(mForePic);
        mImages.add(mBackPic);
        presenter.getGifImages();
        // The presenter gets the list in this order: foreground, then background.
        presenter.solvePaths(mImages);
    }


    @OnClick({R.id.iv_cancel, R.id.iv_effect, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.iv_effect:
                // Compares by string value; if both paths are equal, a tap reloads the same image.
                if (mCurrPic.equals(mForePic)) {
                    mCurrPic = mBackPic;
                } else {
                    mCurrPic = mForePic;
                }
                Glide.with(mContext).load(mCurrPic).asBitmap().into(mIvEffect);
                break;
            case R.id.tv_save:
                RxPermissions rxPermission = new RxPermissions(this);
                rxPermission.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    // 用户已经同意该权限
                                    if (presenter.getGifImages().size() > 1) {
                                        toast("正在保存……");
                                        // Creation runs in the presenter, and finishCreate
                                        // receives the result.
                                        presenter.createGif(mContext, 200, 500, 500, 2);
                                    } else {
                                        toast("请添加图片");
                                    }
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                                    toast("您拒绝了此次的权限申请");
                                } else {
                                    // 用户拒绝了该权限，并且选中『不再询问』
                                    toast("您拒绝了此次的权限申请，此后将不再提示权限申请");
                                }
                            }
                        });
                break;
            default:
                break;
        }

    }

    @Override
    public void finishPaths() {

    }

    @Override
    public void finishCreate(boolean isSuccess, String path) {
        if (isSuccess) {
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
            // The path string is parsed as given and sent to the share target as the stream.
            Uri uriToImage = Uri.parse(path);
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uriToImage);
            // The wildcard image type lets any app that accepts images appear in the chooser.
            shareIntent.setType("image/*");
            startActivity(Intent.createChooser(shareIntent, "分享隐藏图片"));
        } else {
            // On failure the same string is shown after the failure text and also written to the
            // log.
            Toast.makeText(this, "保存失败:" + path, Toast.LENGTH_SHORT).show();
            Logger.e(path);
        }
    }
}
