/*
 * Shows the wallpaper category screen opened from WallPaperActivity's right toolbar button; it
 * inflates its layout, sets the toolbar title and shows the left icon.
 */
package com.zenroro.beautify.ui.activity.wallpaper;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenroro.beautify.R;
import com.zenroro.beautify.ui.BaseActivity;

/**
 * <p>QQ墙纸分类<p/>
 */
public class WallPaperSortActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall_paper_sort);
    }

    @Override
    protected void toolBarSettings() {
        super.toolBarSettings();
        mTvTitle.setText(R.string.wall_paper_sort);
        mIvLeft.setVisibility(View.VISIBLE);
    }
}
