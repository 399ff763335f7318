/*
 * Feeds a ViewPager with one ImageView per URL. Each page is created when the pager asks for it
 * and removed when the pager drops it, and Glide loads the image. The list is held by reference,
 * not copied, and getCount reads its size each time.
 */
package com.zenroro.beautify.ui.activity.avatar;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * One full-screen image page per URL.
 */
public class AvatarPageAdapter extends PagerAdapter {
    private List<String> mUrls;

    public AvatarPageAdapter(List<String> urls) {
        mUrls = urls;
    }

    @Override
    public int getCount() {
        return mUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so a page matches its key
        // only by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Glide is tied to the container's context and fills the view once the image arrives;
        // until then the page is blank.
        Glide.with(container.getContext()).load(mUrls.get(position)).into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes addView from instantiateItem; the object is the ImageView returned there.
        container.removeView((View) object);
    }
}
