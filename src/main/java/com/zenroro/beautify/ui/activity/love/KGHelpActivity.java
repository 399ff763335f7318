/*
 * A static help screen that only inflates layout_help_kg and sets up the toolbar with a visible
 * back icon and a title about getting a K歌 link. It loads no data and sets no listeners of its
 * own.
 */
package com.zenroro.beautify.ui.activity.love;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;

import com.zenroro.beautify.R;
import com.zenroro.beautify.ui.BaseActivity;

/**
 * K歌帮助页面
 */
public class KGHelpActivity extends BaseActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_help_kg);
        ButterKnife.bind(this);
    }

    @Override
    protected void toolBarSettings() {
        super.toolBarSettings();
        mIvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText("获取K歌链接方法");
    }
}
