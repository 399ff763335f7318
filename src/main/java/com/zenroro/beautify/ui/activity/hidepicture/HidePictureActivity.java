/*
 * Lets the user pick one of three image-hiding modes by swiping a gallery pager, then opens the
 * matching editor screen. onCreate builds three maps, each holding a foreground and a background
 * drawable under the keys from HidePictureConfig, and hands the list to the pager's adapter. The
 * page listener keeps the indicator dots in step with the current page. A tap on either make view
 * reads the pager's current item, so the order in which the maps are added must match the order of
 * the cases in onViewClicked.
 */
package com.zenroro.beautify.ui.activity.hidepicture;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenroro.beautify.R;
import com.zenroro.beautify.adapter.HidePictureAdapter;
import com.zenroro.beautify.ui.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rainbow.library.GalleryViewPager;

public class HidePictureActivity extends BaseActivity {

    @BindView(R.id.vp_hide_picture)
    GalleryViewPager mVpHidePicture;
    @BindView(R.id.ll_dot)
    LinearLayout mLlDot;
    private PagerAdapter mPagerAdapter;
    /**
     * One entry per pager page, in page order: index 0 is the word pair, 1 the picture pair and 2
     * the half pair, as the click handler expects.
     */
    private List<Map<String, Integer>> mPictures = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hide_picture);
        ButterKnife.bind(this);
        final Map<String, Integer> wordPictures = new HashMap<>();
        wordPictures.put(HidePictureConfig.FOREGROUND_PICTURE, R.mipmap.ic_yincang_word_1);
        wordPictures.put(HidePictureConfig.BACKGROUND_PICTURE, R.mipmap.ic_yincang_word_2);
        final Map<String, Integer> picturePictures = new HashMap<>();
        picturePictures.put(HidePictureConfig.FOREGROUND_PICTURE, R.mipmap.ic_yincang_picture_1);
        picturePictures.put(HidePictureConfig.BACKGROUND_PICTURE, R.mipmap.ic_yincang_picture_2);
        final Map<String, Integer> halfPictures = new HashMap<>();
        halfPictures.put(HidePictureConfig.FOREGROUND_PICTURE, R.mipmap.ic_yincang_half_1);
        halfPictures.put(HidePictureConfig.BACKGROUND_PICTURE, R.mipmap.ic_yincang_half_2);
        mPictures.add(wordPictures);
        mPictures.add(picturePictures);
        mPictures.add(halfPictures);
        mPagerAdapter = new HidePictureAdapter(mPictures);
        mVpHidePicture.setAdapter(mPagerAdapter);
        mVpHidePicture.setOnPageChangeListener(new GalleryViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Marks only the dot whose index equals the selected page and clears the rest;
                // selecting page 2 selects child 2 and deselects children 0 and 1. A page number
                // beyond the dot count selects no dot.
                for (int i = 0; i < mLlDot.getChildCount(); i++) {
                    if (i == position) {
                        mLlDot.getChildAt(i).setSelected(true);
                    } else {
                        mLlDot.getChildAt(i).setSelected(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener fires only on a change, so the first page's dot is selected by hand for the
        // opening state.
        mLlDot.getChildAt(0).setSelected(true);
    }

    @OnClick({R.id.tv_make, R.id.iv_make})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_make:
            case R.id.iv_make:
                // Positions other than 0 to 2 fall through with no screen opened.
                switch (mVpHidePicture.getCurrentItem()) {
                    case 0:
                        startActivity(new Intent(mContext, ForegroundWordActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(mContext, ForegroundPictureActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(mContext, HalfHideActivity.class));
                        break;
                }
                break;
        }
    }

    @Override
    protected void toolBarSettings() {
        super.toolBarSettings();
        mTvTitle.setText(R.string.hide_picture);
        mIvLeft.setVisibility(View.VISIBLE);
    }
}
