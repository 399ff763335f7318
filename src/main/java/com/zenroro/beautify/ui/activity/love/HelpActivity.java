/*
 * Shows a fixed help page: onCreate sets the layout_help_qq layout and toolBarSettings shows the
 * inherited left icon and sets the title.
 */
package com.zenroro.beautify.ui.activity.love;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenroro.beautify.R;
import com.zenroro.beautify.ui.BaseActivity;

/**
 * 下单帮助页面: static help on QQ service orders, from layout_help_qq.
 */
public class HelpActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_help_qq);
    }

    @Override
    protected void toolBarSettings() {
        // Base setup runs first; only the left icon and title are then changed for this screen.
        super.toolBarSettings();
        mIvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText("下单帮助");
    }
}
