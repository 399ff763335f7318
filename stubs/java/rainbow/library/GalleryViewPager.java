/*
 * Stand-in for the GalleryViewPager library (not served): a ViewPager that shows the edges of the
 * neighbouring pages, drawn into its side padding (40dp unless the layout sets padding).
 */
package rainbow.library;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class GalleryViewPager extends ViewPager {

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            int side = Math.round(40 * density);
            setPadding(side, getPaddingTop(), side, getPaddingBottom());
        }
        setClipToPadding(false);
        setPageMargin(Math.round(12 * density));
        setOffscreenPageLimit(2);
    }
}
