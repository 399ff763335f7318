package com.zenroro.beautify.ui.activity.avatar;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

/**
 * Lazy-loading page of a ViewPager: initData() runs once, the first time the page is shown with
 * its view created. The pager tells each page whether it is shown through setUserVisibleHint.
 */
public abstract class BaseImageFragment extends Fragment {
    protected Context mContext;
    private boolean mViewReady;
    private boolean mLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewReady = true;
        if (getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    protected void onVisible() {
        if (mViewReady && !mLoaded) {
            mLoaded = true;
            initData();
        }
    }

    protected void onInvisible() {
    }

    /** Loads the page's first data; called once. */
    public abstract void initData();
}
