package com.zenroro.beautify.ui.activity.avatar;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenroro.beautify.mvp.bean.Category;

import java.util.List;

/**
 * One page per category: page i is fragment i. The tab titles are the screen's radio buttons, so
 * the categories are not read here.
 */
public class TabAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;

    public TabAdapter(List<Category> categories, List<Fragment> fragments, FragmentManager fm) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
