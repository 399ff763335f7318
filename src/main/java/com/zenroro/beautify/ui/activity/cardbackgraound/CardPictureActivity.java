/*
 * Shows one card picture from the address passed in the intent, next to the user's avatar. It lets
 * the user share that address as text or save the picture to storage. onCreate reads the address
 * into mUrl, which the share button and the save handler both use later. Saving first asks for the
 * write-storage permission and goes ahead only when it is granted.
 */
package com.zenroro.beautify.ui.activity.cardbackgraound;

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
import com.zenroro.beautify.util.LogicUtils;
import com.zenroro.beautify.util.SDFileHelper;
import com.zenroro.beautify.util.SPUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

public class CardPictureActivity extends BaseActivity {

    @BindView(R.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R.id.civ_avatar)
    CircleImageView mCivAvatar;

    /**
     * Set once in onCreate and read later by the share and save handlers.
     */
    private String mUrl = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_picture);
        ButterKnife.bind(this);
        mUrl = getIntent().getStringExtra(CardConfig.CARD_PICTURE);
        Glide.with(mContext).load(mUrl).into(mIvPicture);
        // Logged-in users see the avatar address stored under "_User"; everyone else sees the
        // launcher icon.
        if(LogicUtils.isLogin(mContext)){
            Glide.with(mContext).load(((String)SPUtils.get(mContext, "_User", "avatar", ""))).into(mCivAvatar);
        }else{
            Glide.with(mContext).load(R.mipmap.ic_launcher).into(mCivAvatar);
        }
    }

    @Override
    protected void toolBarSettings() {
        super.toolBarSettings();
        mIvLeft.setVisibility(View.VISIBLE);
        mIvRight.setVisibility(View.VISIBLE);
        // The title is hidden and the right icon becomes the share button.
        mTvTitle.setVisibility(View.GONE);
        mIvRight.setImageResource(R.mipmap.nav_btn_fenxiang);
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares a text message that ends with the picture address, through the system
                // chooser; the image itself is not attached.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "正在使用"+getString(R.string.app_name)+ "。美化QQ,快速提升人气。我给你分享了一张美图。快来看看！！！查看地址:"+mUrl);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "分享"));
            }
        });
    }

    @OnClick(R.id.iv_save)
    public void onViewClicked() {
        RxPermissions rxPermission = new RxPermissions(this);
        // requestEach emits one Permission result for the requested permission. The save runs
        // inside the callback, and only after a grant.
        rxPermission.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            SDFileHelper sdFileHelper = new SDFileHelper(mContext);
                            // The file name is "card" plus the part of the address after its last
                            // slash. For example, ".../abc.jpg" gives "cardabc.jpg", saved under a
                            // folder named after the app.
                            sdFileHelper.savePicture("card"+mUrl.substring(mUrl.lastIndexOf("/")+1,mUrl.length()), "/"+getString(R.string.app_name), mUrl);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            toast("您拒绝了此次的权限申请");
                        } else {
                            // This branch is reached when the denial came with never-ask-again, so
                            // no rationale can be shown.
                            toast("您拒绝了此次的权限申请，此后将不再提示权限申请");
                        }
                    }
                });
    }
}
