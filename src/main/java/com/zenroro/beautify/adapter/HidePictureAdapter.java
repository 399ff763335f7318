/*
 * Pages a ViewPager through the hidden-picture modes. instantiateItem inflates a page, fills both
 * images from that mode's map and adds the page to the container, and destroyItem removes it
 * again.
 */
package com.zenroro.beautify.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenroro.beautify.R;
import com.zenroro.beautify.ui.activity.hidepicture.HidePictureConfig;

import java.util.List;
import java.util.Map;

/**
 * One page per hidden-picture mode: its foreground and background pictures side by side.
 */
public class HidePictureAdapter extends PagerAdapter {
    /**
     * Each map must hold resource ids under HidePictureConfig's foreground and background keys. A
     * missing key unboxes null and throws when the page is built.
     */
    private final List<Map<String, Integer>> mPictures;

    public HidePictureAdapter(List<Map<String, Integer>> pictures) {
        mPictures = pictures;
    }

    @Override
    public int getCount() {
        return mPictures.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself, so identity is enough to
        // match them.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_hide_picture, container, false);
        Map<String, Integer> pictures = mPictures.get(position);
        ((ImageView) page.findViewById(R.id.iv_fore)).setImageResource(pictures.get(HidePictureConfig.FOREGROUND_PICTURE));
        ((ImageView) page.findViewById(R.id.iv_back)).setImageResource(pictures.get(HidePictureConfig.BACKGROUND_PICTURE));
        // PagerAdapter leaves adding the page to the adapter. Without addView the page would never
        // appear.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view balances the addView in instantiateItem.
        container.removeView((View) object);
    }
}
