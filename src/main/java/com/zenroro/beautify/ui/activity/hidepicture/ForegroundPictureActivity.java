/*
 * First step of the hidden-picture flow: the user picks one image, it is previewed, and the
 * toolbar's next button passes its path to BackgroundPictureActivity as the "foreground" extra. A
 * pick goes through a storage-permission request and then the image selector. It comes back in
 * onActivityResult, which stores the path and loads the preview. The next button will not proceed
 * until a path has been stored.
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

import java.util.ArrayList;

/**
 * 前景图
 */
public class ForegroundPictureActivity extends BaseActivity {
    @BindView(R.id.iv_foreground)
    ImageView mIvForeground;

    /**
     * Path of the chosen image; empty means nothing has been picked yet, and that blocks the next
     * step.
     */
    private String mForePic = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foreground_picture);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_foreground)
    public void onViewClicked() {
        // The selector opens only after READ_EXTERNAL_STORAGE is granted; a denial just shows a
        // toast, with different text for a one-time refusal and a permanent one.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // The request code must match the check in onActivityResult, or the pick
                            // is ignored.
                            MultiImageSelector.create()
                                    .showCamera(true)
                                    .single()
                                    .start(ForegroundPictureActivity.this, ImageSelectorConfig.REQUEST_CODE_SELECT_IMAGE);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            toast("您拒绝了此次的权限申请");
                        } else {
                            toast("您拒绝了此次的权限申请，此后将不再提示权限申请");
                        }
                    }
                });
    }

    /**
     * Fills in the toolbar views inherited from BaseActivity: a title, a visible back icon and a
     * right-side next button.
     */
    @Override
    protected void toolBarSettings() {
        super.toolBarSettings();
        mTvTitle.setText(R.string.fore_picture);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.next_step);
        mIvLeft.setVisibility(View.VISIBLE);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the user from reaching the background screen without a foreground picture.
                if (TextUtils.isEmpty(mForePic)) {
                    toast("你还没选择前景图呢");
                    return;
                }
                // 进入到背景图页面
                startActivity(new Intent(mContext, BackgroundPictureActivity.class).putExtra("foreground", mForePic));
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes leave the current selection and preview
        // untouched.
        if (requestCode == ImageSelectorConfig.REQUEST_CODE_SELECT_IMAGE && resultCode == RESULT_OK) {
            final ArrayList<String> resultList = data.getStringArrayListExtra("select_result");
            // The selector was started in single mode, so only the first entry of the result list
            // is read.
            mForePic = resultList.get(0);
            // Glide is used only for the preview; the next screen receives the path, not this
            // bitmap.
            Glide.with(mContext).load(mForePic).asBitmap().into(mIvForeground);
        }
    }
}
