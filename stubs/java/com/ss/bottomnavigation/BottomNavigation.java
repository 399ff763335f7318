/*
 * Stand-in for the BottomNavigation library (not served): a bar of the TabItem children declared
 * in the layout, sharing its width. The first tab starts selected; the listener is told of it as
 * soon as it is set, then of every tapped tab.
 */
package com.ss.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ss.bottomnavigation.events.OnSelectedItemChangeListener;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigation extends LinearLayout {
    private final List<TabItem> mTabs = new ArrayList<>();
    private int mSelected = 0;
    private OnSelectedItemChangeListener mListener;

    public BottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof TabItem)) {
                continue;
            }
            final TabItem tab = (TabItem) child;
            tab.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    select(mTabs.indexOf(tab));
                }
            });
            tab.setTabSelected(mTabs.size() == mSelected);
            mTabs.add(tab);
        }
    }

    public void setOnSelectedItemChangeListener(OnSelectedItemChangeListener listener) {
        mListener = listener;
        if (listener != null && mSelected < mTabs.size()) {
            listener.onSelectedItemChanged(mTabs.get(mSelected).getId());
        }
    }

    private void select(int index) {
        mSelected = index;
        for (int i = 0; i < mTabs.size(); i++) {
            mTabs.get(i).setTabSelected(i == index);
        }
        if (mListener != null) {
            mListener.onSelectedItemChanged(mTabs.get(index).getId());
        }
    }
}
