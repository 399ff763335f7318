/*
 * A vertical card that shows a price line above a points line, reading its values and initial
 * selection from the IntegralCard XML attributes. The two-argument constructor builds both
 * TextViews and styles them by the selected flag. select and unSelect later restyle the same
 * background, colours and leading icon. setPrice and setIntegral rewrite the labels by appending a
 * unit string. Selection is kept in the card's own field, which isSelected and setSelected read
 * and write.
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

public class IntegralCard extends LinearLayout {
    /**
     * Overrides the View's selected state for this card; written by setSelected, select and
     * unSelect.
     */
    boolean isSelected;
    int integral;
    float price;
    /**
     * Created only by the two-argument constructor; the setters and select/unSelect rely on it
     * being non-null.
     */
    TextView textViewMoney;
    TextView textViewIntegral;

    public IntegralCard(Context context) {
        this(context, null);
    }

    /**
     * Reads integralAmount, integralPrice and integralSelected, each defaulting to 0, 0.0 or
     * false. It then builds the price view first and the points view second.
     */
    public IntegralCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IntegralCard);
        this.integral = typedArray.getInt(R.styleable.IntegralCard_integralAmount, 0);
        this.price = typedArray.getFloat(R.styleable.IntegralCard_integralPrice, 0.00f);
        this.isSelected = typedArray.getBoolean(R.styleable.IntegralCard_integralSelected, false);
        // The TypedArray must be recycled once all attributes are read; reading it after this line
        // is not allowed.
        typedArray.recycle();

        if (this.isSelected) {
            setBackground(ContextCompat.getDrawable(context, R.mipmap.bg_shuazan_s_x));
        } else {
            setBackground(ContextCompat.getDrawable(context, R.mipmap.bg_shuazan_n_x));
        }

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        textViewMoney = new TextView(context);
        // A float concatenates with a trailing decimal: a price of 6 shows as "6.0" followed by
        // the unit string.
        textViewMoney.setText(price + getContext().getString(R.string.unit_money));
        textViewMoney.setGravity(Gravity.CENTER);
        textViewMoney.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(textViewMoney);

        textViewIntegral = new TextView(context);
        textViewIntegral.setText(integral + getContext().getString(R.string.unit_integral));

        // The selected look uses colorPrimary and the ic_jifen_1_x icon. The unselected look uses
        // colorOrderTitle and ic_jifen_03_x, matching select and unSelect below.
        if (this.isSelected) {
            textViewIntegral.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.ic_jifen_1_x), null, null, null);
            textViewMoney.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            textViewIntegral.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            textViewIntegral.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.ic_jifen_03_x), null, null, null);
            textViewMoney.setTextColor(ContextCompat.getColor(context, R.color.colorOrderTitle));
            textViewIntegral.setTextColor(ContextCompat.getColor(context, R.color.colorOrderTitle));
        }

        textViewIntegral.setGravity(Gravity.CENTER);
        textViewIntegral.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(textViewIntegral);
    }

    /**
     * This constructor builds no child views, so the setters and select/unSelect need the
     * two-argument path.
     */
    public IntegralCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Applies the same styling the constructor uses for a card created as selected, so both paths
     * look identical.
     */
    public void select() {
        setSelected(true);
        setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.bg_shuazan_s_x));
        textViewIntegral.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        textViewMoney.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        textViewIntegral.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.ic_jifen_1_x), null, null, null);
    }

    public void unSelect() {
        setSelected(false);
        setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.bg_shuazan_n_x));
        textViewIntegral.setTextColor(ContextCompat.getColor(getContext(), R.color.colorOrderTitle));
        textViewMoney.setTextColor(ContextCompat.getColor(getContext(), R.color.colorOrderTitle));
        textViewIntegral.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.ic_jifen_03_x), null, null, null);
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getIntegral() {
        return integral;
    }

    /**
     * Updates both the field and the label so they stay consistent.
     */
    public void setIntegral(int integral) {
        this.integral = integral;
        textViewIntegral.setText(integral + getContext().getString(R.string.unit_integral));
    }

    public float getPrice() {
        return price;
    }

    /**
     * Same formatting as the constructor, e.g. 12.5 becomes "12.5" plus the unit string.
     */
    public void setPrice(float price) {
        this.price = price;
        textViewMoney.setText(price + getContext().getString(R.string.unit_money));
    }
}
