/*
 * A vertical card with a VIP badge at the top right, a centred icon and a title underneath,
 * configured from the LoveCard XML attributes. The two-argument constructor adds the three
 * children in that order and then sets badge visibility from loveVip. The icon starts as the
 * drawable resource given by loveCode and can later be replaced by an image URL loaded with Glide
 * in setLoveIcon. setLoveVip and setLoveTitle refresh their views immediately.
 */
package com.zenroro.beautify.widget.card;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenroro.beautify.R;

public class LoveCard extends LinearLayout {
    Integer loveVip;
    String loveTitle;
    /**
     * Used as a drawable resource id when the card is built.
     */
    Integer loveCode;
    String loveIcon;
    ImageView ivVip, ivIcon;
    TextView textTitle;
    /**
     * Kept for Glide, which setLoveIcon calls after construction.
     */
    private Context context;

    public LoveCard(Context context) {
        this(context, null);
    }

    public LoveCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoveCard);
        // loveVip and loveCode default to 0. A loveCode of 0 passes resource id 0 to
        // setImageResource.
        this.loveVip = typedArray.getInteger(R.styleable.LoveCard_loveVip, 0);
        this.loveTitle = typedArray.getString(R.styleable.LoveCard_loveTitle);
        this.loveCode = typedArray.getInteger(R.styleable.LoveCard_loveCode, 0);
        typedArray.recycle();
        this.context = context;
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(lp);
        setGravity(Gravity.RIGHT | Gravity.TOP);
        setOrientation(LinearLayout.VERTICAL);

        ivVip = new ImageView(context);
        LayoutParams lpVip = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpVip.gravity = Gravity.RIGHT | Gravity.TOP;
        ivVip.setLayoutParams(lpVip);
        ivVip.setImageResource(R.mipmap.ic_vip_1);

        ivIcon = new ImageView(context);
        LayoutParams lpIcon = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpIcon.gravity = Gravity.CENTER;
        // Raw pixel values, since LayoutParams take pixels: a 112 by 112 icon whatever the screen
        // density.
        lpIcon.height = 112;
        lpIcon.width = 112;
        ivIcon.setLayoutParams(lpIcon);
        ivIcon.setImageResource(loveCode);

        textTitle = new TextView(context);
        LayoutParams lpTitle = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpTitle.gravity = Gravity.CENTER;
        // An 18-pixel margin above and below separates the title from the icon and the card edge.
        lpTitle.setMargins(0, 18, 0, 18);
        textTitle.setLayoutParams(lpTitle);
        textTitle.setText(loveTitle);
        textTitle.setTextColor(ContextCompat.getColor(context, R.color.colorOrderTitle));

        addView(ivVip, lpVip);
        addView(ivIcon);
        addView(textTitle);

        initLoveVip();
    }

    /**
     * Only a value of exactly 1 shows the badge. Any other value hides it with INVISIBLE, which
     * keeps its space, so the icon and title do not shift.
     */
    private void initLoveVip() {
        if(loveVip == 1)ivVip.setVisibility(VISIBLE);
        else ivVip.setVisibility(INVISIBLE);
    }

    /**
     * This constructor skips child creation, so setLoveIcon, setLoveVip and setLoveTitle need the
     * two-argument path.
     */
    public LoveCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    public String getLoveIcon() {
        return loveIcon;
    }

    /**
     * Loads the URL as a bitmap into ivIcon, replacing the resource image set from loveCode.
     */
    public void setLoveIcon(String loveIcon) {
        this.loveIcon = loveIcon;
        Glide.with(context).load(loveIcon).asBitmap().into(ivIcon);
    }

    public int getLoveCode() {
        return loveCode;
    }

    /**
     * Only stores the id; the icon shown is not changed.
     */
    public void setLoveCode(int loveCode) {
        this.loveCode = loveCode;
    }

    public Integer getLoveVip() {
        return loveVip;
    }

    public void setLoveVip(Integer loveVip) {
        this.loveVip = loveVip;
        initLoveVip();
    }

    public void setLoveTitle(String loveTitle) {
        this.loveTitle = loveTitle;
        textTitle.setText(loveTitle);
    }

    public String getLoveTitle() {
        return loveTitle;
    }
}
