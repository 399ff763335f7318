/*
 * Shows a swipeable pager of images from a URL list passed in the intent, starting at the given
 * index, and keeps track of the current page. The share icon sends the current URL as plain text
 * through a chooser. onViewClicked, bound to the iv_right view, asks for permission to write to
 * storage and, once it is granted, saves the current image to a folder named after the app. Both
 * actions read mPosition, which onPageSelected keeps in step with the pager.
 */
package com.zenroro.beautify.ui.activity.avatar;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenroro.beautify.R;
import com.zenroro.beautify.ui.BaseActivity;
import com.zenroro.beautify.util.SDFileHelper;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class AvatarImageActivity extends BaseActivity {
  @BindView(R.id.vp)
  ViewPager mVp;
  private AvatarPageAdapter mAvatarPageAdapter;
  /**
   * Replaced in onCreate by the list from the intent; sharing and saving read from it at
   * mPosition.
   */
  private List<String> mUrls = new ArrayList<>();
  /**
   * Index of the page on screen; it starts at the AVATAR_INDEX extra, which defaults to 0.
   */
  private int mPosition;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_avatar_image);
    ButterKnife.bind(this);
    mUrls = getIntent().getStringArrayListExtra(AvatarConfig.AVATAR_URLS);
    mPosition = getIntent().getIntExtra(AvatarConfig.AVATAR_INDEX, 0);
    mAvatarPageAdapter = new AvatarPageAdapter(mUrls);
    mVp.setAdapter(mAvatarPageAdapter);
    // mPosition already holds this index, so the listener does not need to be attached before this
    // jump.
    mVp.setCurrentItem(mPosition);

    mVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
        mPosition = position;
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
  }

  @Override protected void toolBarSettings() {
    super.toolBarSettings();
    mIvLeft.setVisibility(View.VISIBLE);
    mIvRight.setVisibility(View.VISIBLE);
    mTvTitle.setVisibility(View.GONE);
    mIvRight.setImageResource(R.mipmap.nav_btn_fenxiang);
    mIvRight.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent it = new Intent(Intent.ACTION_SEND);
        // The text ends with the URL of the image on screen.
        it.putExtra(Intent.EXTRA_TEXT,
            "正在使用" + getString(R.string.app_name) + "。" + "美化QQ,快速提升人气。我给你分享了一张美图。快来看看！！！查看地址:"
                + mUrls.get(mPosition));
        it.setType("text/plain");
        startActivity(Intent.createChooser(it, "分享"));
      }
    });
  }

  @OnClick(R.id.iv_right) public void onViewClicked() {
    // The URL is read now, so the image saved is the one shown at the click, even if the page
    // changes while the permission prompt is open.
    final  String url=mUrls.get(mPosition);
    RxPermissions rxPermission = new RxPermissions(this);
    rxPermission.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
      @Override public void accept(Permission permission) throws Exception {
        if (permission.granted) {
          SDFileHelper fileHelper = new SDFileHelper(mContext);
          // The file name is "avatar-" plus the last path segment of the URL, so a URL ending in
          // /b.jpg gives avatar-b.jpg. The folder is "/" plus the app name.
          fileHelper.savePicture("avatar-" + url.substring(url.lastIndexOf("/") + 1, url.length())
              , "/" + getString(R.string.app_name), url);
        } else if (permission.shouldShowRequestPermissionRationale) {
          toast("您拒绝了此次的权限申请");
        } else {
          toast("您拒绝了此次的权限申请，此后将不再提示权限申请");
        }
      }
    });
  }
}
