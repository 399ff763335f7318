/*
 * A vertical card showing a count above a points value, with values and initial selection read
 * from the OrderCard XML attributes. The two-argument constructor builds both labels using
 * resource unit strings and colours them by the selected attribute. select and unSelect swap the
 * background and colours. These go through the View's own setSelected, because this class does not
 * override it. setIntegral and setNum rewrite labels with fixed suffix text instead of the
 * resource strings.
 */
package com.zenroro.beautify.widget.card;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenroro.beautify.R;
import com.zenroro.beautify.ui.activity.love.OrderActivity;

public class OrderCard extends LinearLayout {
    /**
     * Holds only the orderSelected attribute and is read only while the constructor styles the
     * card.
     */
    boolean isSelected;
    int integral;
    TextView textViewNum;
    TextView textViewIntegral;
    int num;

    public OrderCard(Context context) {
        this(context, null);
    }

    public OrderCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OrderCard);
        this.integral = typedArray.getInt(R.styleable.OrderCard_orderIntegral, 0);
        this.num = typedArray.getInt(R.styleable.OrderCard_orderNum, 0);
        this.isSelected = typedArray.getBoolean(R.styleable.OrderCard_orderSelected, false);
        typedArray.recycle();

        if (isSelected)
            setBackground(ContextCompat.getDrawable(context, R.mipmap.bg_a_sel));
        else setBackground(ContextCompat.getDrawable(context, R.mipmap.bg_a_nor));
        setOrientation(LinearLayout.VERTICAL);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setGravity(Gravity.CENTER);
        setLayoutParams(layoutParams);

        textViewNum = new TextView(context);
        textViewNum.setText(num + getContext().getString(R.string.order_time));
        textViewNum.setGravity(Gravity.CENTER);
        textViewNum.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(textViewNum);

        textViewIntegral = new TextView(context);
        textViewIntegral.setText(integral + getContext().getString(R.string.order_integral));
        // The white colour is replaced below by the colour chosen from the selected flag.
        textViewIntegral.setTextColor(Color.WHITE);
        textViewIntegral.setGravity(Gravity.CENTER);
        textViewIntegral.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(textViewIntegral);

        if (isSelected) {
            textViewNum.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            textViewIntegral.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        } else {
            textViewNum.setTextColor(ContextCompat.getColor(context, R.color.colorOrderTitle));
            textViewIntegral.setTextColor(ContextCompat.getColor(context, R.color.colorOrderTitle));
        }
    }

    public OrderCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
        // Uses a literal suffix here, whereas the constructor uses R.string.order_integral.
        textViewIntegral.setText(integral + "积分");
    }

    public int getNum() {
        return num;
    }

    /**
     * The suffix depends on type: OrderActivity.TYPE_LAQUANQUAN gets "次", and every other type
     * gets "个".
     */
    public void setNum(int num, Integer type) {
        this.num = num;
        if (type == OrderActivity.TYPE_LAQUANQUAN) textViewNum.setText(num + "次");
        else textViewNum.setText(num + "个");
    }

    /**
     * Changes the View's selected state, not the isSelected field, and restyles with colorAccent
     * on bg_a_sel.
     */
    public void select() {
        setSelected(true);
        setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.bg_a_sel));
        textViewIntegral.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        textViewNum.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
    }

    public void unSelect() {
        setSelected(false);
        setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.bg_a_nor));
        textViewIntegral.setTextColor(ContextCompat.getColor(getContext(), R.color.colorOrderTitle));
        textViewNum.setTextColor(ContextCompat.getColor(getContext(), R.color.colorOrderTitle));
    }
}
