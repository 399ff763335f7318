/*
 * A static help screen with a titled toolbar and a back button. setContentView must run before
 * ButterKnife.bind, since binding looks up views in the layout it installs.
 */
package com.zenroro.beautify.ui.activity.countdown;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;

import com.zenroro.beautify.R;
import com.zenroro.beautify.ui.BaseActivity;

/**
 * How to place the countdown widget on the home screen; tv_know closes the page.
 */
public class CountCourseActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_count_course);
        // Binds the layout's views and click handlers, including the one that reaches
        // onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    protected void toolBarSettings() {
        // super first resets the toolbar defaults; the back icon is then shown, and its finish
        // listener is already set by super.
        super.toolBarSettings();
        mTvTitle.setText(getString(R.string.count_course));
        mIvLeft.setVisibility(View.VISIBLE);
    }

    void onViewClicked() {
        finish();
    }
}
