/*
 * Shows one picture, whose address comes in the SPACE_PICTURE extra and is loaded into mIvPicture
 * with Glide. The toolbar's right button shares a plain-text message containing that address
 * through the system chooser. Tapping the picture requests write-storage permission through
 * RxPermissions; once it is granted, SDFileHelper saves the picture into a folder named after the
 * app. mUrl, set in onCreate, is what the share and the save both read.
 */
package com.zenroro.beautify.ui.activity.spacebackground;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenroro.beautify.R;
import com.zenroro.beautify.ui.BaseActivity;
import com.zenroro.beautify.util.SDFileHelper;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * <p>QQ空间图片详情<p/>
 */
public class SpacePictureActivity extends BaseActivity {

    @BindView(R.id.iv_picture)
    ImageView mIvPicture;

    /**
     * Set once in onCreate and read later by the share and save handlers.
     */
    private String mUrl = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_picture);
        ButterKnife.bind(this);

        // This is null when the activity is started without the SPACE_PICTURE extra.
        mUrl = getIntent().getStringExtra(SpaceConfig.SPACE_PICTURE);
        Glide.with(mContext)
                .load(mUrl)
                .into(mIvPicture);
    }

    @Override
    protected void toolBarSettings() {
        super.toolBarSettings();
        mIvLeft.setVisibility(View.VISIBLE);
        mIvRight.setVisibility(View.VISIBLE);
        mTvTitle.setVisibility(View.GONE);
        mIvRight.setImageResource(R.mipmap.nav_btn_fenxiang);
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message carries the app name and the raw address, so the recipient gets the
                // link rather than the image.
                Intent textIntent = new Intent(Intent.ACTION_SEND);
                textIntent.putExtra(Intent.EXTRA_TEXT, "正在使用" +
                        getString(R.string.app_name) +
                        "。美化QQ,快速提升人气。我给你分享了一张美图。快来看看！！！查看地址:" + mUrl);
                textIntent.setType("text/plain");
                startActivity(Intent.createChooser(textIntent, "分享"));
            }
        });
    }

    @OnClick(R.id.iv_picture)
    public void onViewClicked() {
        // Logs the file name, that is the text after the last '/': for ".../a/b.jpg" it is
        // "b.jpg". With no '/', lastIndexOf gives -1 and the whole string is logged.
        Logger.e(mUrl.substring(mUrl.lastIndexOf("/") + 1, mUrl.length()));
        RxPermissions rxPermission = new RxPermissions(this);
        // requestEach emits one Permission per requested permission, so accept runs once here.
        rxPermission
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // The saved name is "zone-" plus the file name, e.g. "zone-b.jpg"; the
                            // folder is "/" followed by the app name.
                            new SDFileHelper(mContext).savePicture(
                                    "zone-" + mUrl.substring(mUrl.lastIndexOf("/") + 1,
                                            mUrl.length()),
                                    "/" + getString(R.string.app_name),
                                    mUrl
                            );
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            toast("您拒绝了此次的权限申请");
                        } else {
                            toast("您拒绝了此次的权限申请，此后将不再提示权限申请");
                        }
                    }
                });
    }
}
