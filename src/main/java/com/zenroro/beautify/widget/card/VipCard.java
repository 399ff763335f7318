/*
 * A horizontal card showing a price beside a two-line months-of-VIP label, configured from the
 * VipCard XML attributes. The two-argument constructor builds both labels with layout weights 1
 * and 2 and colours them by the initial selected flag. select and unSelect later restyle them.
 * setMonth and setPrice rewrite the labels in the same format the constructor uses. Selection is
 * kept in the card's own field through the overridden isSelected and setSelected.
 */
package com.zenroro.beautify.widget.card;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenroro.beautify.R;

public class VipCard extends LinearLayout {
    /**
     * Replaces the View's selected state for this card; only setSelected, select and unSelect
     * write it.
     */
    boolean isSelected;
    int month;
    float price;
    private TextView textViewMoney;
    private TextView textViewVip;

    public VipCard(Context context) {
        this(context, null);
    }

    /**
     * Reads vipMonth, vipPrice and vipSelected, defaulting to 0, 0.0 and false, then adds the
     * price view before the month view.
     */
    public VipCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VipCard);
        this.month = typedArray.getInt(R.styleable.VipCard_vipMonth, 0);
        this.price = typedArray.getFloat(R.styleable.VipCard_vipPrice, 0f);
        this.isSelected = typedArray.getBoolean(R.styleable.VipCard_vipSelected, false);
        typedArray.recycle();
        if (isSelected) {
            setBackground(ContextCompat.getDrawable(context, R.mipmap.v_bg_s_x));
        } else {
            setBackground(ContextCompat.getDrawable(context, R.mipmap.v_bg_n_x));
        }
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);

        setLayoutParams(layoutParams);

        textViewMoney = new TextView(context);
        textViewMoney.setText(price + getContext().getString(R.string.unit_money));
        // The size is in scaled pixels, the unit the single-argument setTextSize uses.
        textViewMoney.setTextSize(14);
        textViewMoney.setGravity(Gravity.CENTER);
        // The price view has weight 1 and the month view weight 2. Together these weights set how
        // the row's width is shared between the two labels.
        textViewMoney.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,1.f));
        addView(textViewMoney);

        textViewVip = new TextView(context);
        // The newline splits the label over two lines, e.g. month 3 shows "3个月" above the vip
        // string.
        textViewVip.setText(month + "个月\n" + getContext().getString(R.string.vip));

        if (isSelected) {
            textViewMoney.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            textViewVip.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            textViewMoney.setTextColor(ContextCompat.getColor(context, R.color.colorOrderTitle));
            textViewVip.setTextColor(ContextCompat.getColor(context, R.color.colorOrderTitle));
        }

        textViewVip.setGravity(Gravity.CENTER);
        textViewVip.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,2.f));
        addView(textViewVip);
    }

    /**
     * No child views are created here, so the setters and select/unSelect need the two-argument
     * path.
     */
    public VipCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getMonth() {
        return month;
    }

    /**
     * Keeps the same two-line format as the constructor.
     */
    public void setMonth(int month) {
        this.month = month;
        textViewVip.setText(month + "个月\n" + getContext().getString(R.string.vip));
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public float getPrice() {
        return price;
    }

    /**
     * A float prints with a decimal, e.g. 30 shows as "30.0" followed by the unit string.
     */
    public void setPrice(float price) {
        this.price = price;
        textViewMoney.setText(price + getContext().getString(R.string.unit_money));
    }

    /**
     * The selected price turns colorWhite here, while a card built as selected shows its price in
     * colorPrimary.
     */
    public void select() {
        setSelected(true);
        textViewMoney.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
        textViewVip.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.v_bg_s_x));
    }

    /**
     * Matches the constructor's unselected colours and background.
     */
    public void unSelect() {
        setSelected(false);
        textViewMoney.setTextColor(ContextCompat.getColor(getContext(), R.color.colorOrderTitle));
        textViewVip.setTextColor(ContextCompat.getColor(getContext(), R.color.colorOrderTitle));
        setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.v_bg_n_x));
    }
}
