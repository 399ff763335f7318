/*
 * Receives a foreground image path, lets the user pick one background image, and opens
 * EffectPictureActivity with both. Picking first asks for storage read permission through
 * RxPermissions. On a grant it opens the single-image selector, whose result returns to
 * onActivityResult, where it is stored in mBackPic and shown with Glide. The toolbar's preview
 * button will not continue until a background has been chosen.
 */
package com.zenroro.beautify.ui.activity.hidepicture;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenroro.beautify.R;
import com.zenroro.beautify.ui.BaseActivity;
import com.zenroro.imageselector.ImageSelectorConfig;
import com.zenroro.imageselector.MultiImageSelector;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

public class BackgroundPictureActivity extends BaseActivity {

    @BindView(R.id.iv_background)
    ImageView mIvBackground;

    /**
     * Set from the "foreground" extra in onCreate and passed on unchanged to the effect screen.
     */
    private String mForePic = "";
    /**
     * Stays empty until a selection comes back, which is exactly what the preview button checks.
     */
    private String mBackPic = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_picture);
        ButterKnife.bind(this);
        mForePic = getIntent().getStringExtra("foreground");

    }

    @OnClick(R.id.tv_background)
    public void onViewClicked() {
        RxPermissions rxPermission = new RxPermissions(this);
        // requestEach delivers one Permission per requested name to accept, here a single one, so
        // the selector opens at most once per tap.
        rxPermission.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // The selector opens only after a grant. The request code is what
                        // onActivityResult checks.
                        if (permission.granted) {
                            // 用户已经同意该权限
                            MultiImageSelector.create()
                                    .showCamera(true)
                                    .single()
                                    .start(BackgroundPictureActivity.this, ImageSelectorConfig.REQUEST_CODE_SELECT_IMAGE);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            toast("您拒绝了此次的权限申请");
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            toast("您拒绝了此次的权限申请，此后将不再提示权限申请");
                        }
                    }
                });
    }

    @Override
    protected void toolBarSettings() {
        super.toolBarSettings();
        mTvTitle.setText(R.string.back_picture);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.preview);
        mIvLeft.setVisibility(View.VISIBLE);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isEmpty is true for both null and "", so neither reaches the effect screen.
                if (TextUtils.isEmpty(mBackPic)) {
                    toast("你还没选择后景图呢");
                } else {
                    // The extra keys match the ones EffectPictureActivity reads in its onCreate.
                    startActivity(new Intent(mContext, EffectPictureActivity.class)
                            .putExtra("foreground", mForePic)
                            .putExtra("background", mBackPic));
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection, or a result for another request code, leaves the previous
        // background in place.
        if (requestCode == ImageSelectorConfig.REQUEST_CODE_SELECT_IMAGE && resultCode == RESULT_OK) {
            List<String> imagePath = data.getStringArrayListExtra("select_result");
            // The request used single(), so one path is expected and only the first entry is
            // taken.
            mBackPic = imagePath.get(0);
            // asBitmap makes Glide decode a still bitmap, so an animated file shows as a single
            // frame.
            Glide.with(mContext).load(mBackPic).asBitmap().into(mIvBackground);
        }
    }
}
