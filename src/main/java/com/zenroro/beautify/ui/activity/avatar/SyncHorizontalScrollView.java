package com.zenroro.beautify.ui.activity.avatar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

/**
 * Horizontal strip of tabs that shows its left arrow while tabs are hidden on the left and its
 * right arrow while tabs are hidden on the right, once it has scrolled.
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {
    private View mContent;
    private ImageView mLeftArrow;
    private ImageView mRightArrow;
    private Activity mActivity;

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the scrolled container and the two arrows it shows and hides. */
    public void setSomeParam(View content, ImageView leftArrow, ImageView rightArrow, Activity activity) {
        mContent = content;
        mLeftArrow = leftArrow;
        mRightArrow = rightArrow;
        mActivity = activity;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mContent == null || mActivity.isFinishing() || mContent.getWidth() <= getWidth()) {
            return;
        }
        mLeftArrow.setVisibility(l > 0 ? View.VISIBLE : View.GONE);
        mRightArrow.setVisibility(l + getWidth() < mContent.getWidth() ? View.VISIBLE : View.GONE);
    }
}
