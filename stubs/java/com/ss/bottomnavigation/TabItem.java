/*
 * Stand-in for the BottomNavigation library (not served): one tab, an icon above a text. Its
 * attributes are read through the library's hand-written R (ids pinned in res/values/public.xml):
 * tab_icon/tab_text_color when selected, unselected_tab_icon/unselected_tab_text_color otherwise.
 */
package com.ss.bottomnavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabItem extends LinearLayout {
    private final ImageView mIcon;
    private final TextView mText;
    private final Drawable mSelectedIcon;
    private final Drawable mUnselectedIcon;
    private final int mSelectedColor;
    private final int mUnselectedColor;

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setMinimumWidth(getResources().getDimensionPixelSize(R.dimen.bottom_navigation_min_width));
        setBackgroundResource(R.drawable.tab_forground);
        int defaultColor = getResources().getColor(R.color.default_text_color);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabItem);
        // indices 0 and 2 of the styleable are android:icon and android:text
        Drawable icon = a.getDrawable(R.styleable.TabItem_tab_icon);
        mSelectedIcon = icon != null ? icon : a.getDrawable(0);
        Drawable unselected = a.getDrawable(R.styleable.TabItem_unselected_tab_icon);
        mUnselectedIcon = unselected != null ? unselected : mSelectedIcon;
        CharSequence text = a.getText(R.styleable.TabItem_tab_text);
        mSelectedColor = a.getColor(R.styleable.TabItem_tab_text_color, defaultColor);
        mUnselectedColor = a.getColor(R.styleable.TabItem_unselected_tab_text_color, defaultColor);
        if (text == null) {
            text = a.getText(2);
        }
        a.recycle();

        int iconSize = getResources().getDimensionPixelSize(R.dimen.tab_item_icon_size);
        mIcon = new ImageView(context);
        mIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mIcon, new LayoutParams(iconSize, iconSize));
        mText = new TextView(context);
        mText.setText(text);
        mText.setSingleLine(true);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tab_item_text_size));
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setTabSelected(false);
    }

    void setTabSelected(boolean selected) {
        setSelected(selected);
        mIcon.setImageDrawable(selected ? mSelectedIcon : mUnselectedIcon);
        mText.setTextColor(selected ? mSelectedColor : mUnselectedColor);
    }
}
