/*
 * Fills sub-product cells through SingleChoiceAdapter. Without an onChosen override a tap only
 * moves the highlight, and callers read getSelectedIndex.
 */
package com.zenroro.beautify.adapter;

import android.content.Context;
import android.view.View;

import com.zenroro.beautify.R;
import com.zenroro.beautify.mvp.bean.QQSonProduct;
import com.zenroro.beautify.widget.card.OrderCard;

import java.util.List;

/**
 * Single-choice grid of an order's sub-products (quantity and points), one OrderCard a cell.
 */
public class OrderAdapter extends SingleChoiceAdapter<QQSonProduct> {
    /**
     * Passed unchanged with each quantity to OrderCard.setNum. How it changes the text is decided
     * there.
     */
    private Integer type;

    public OrderAdapter(Context context, List<QQSonProduct> qqSonProducts, Integer type) {
        super(context, qqSonProducts, R.layout.item_order);
        this.type = type;
    }

    @Override
    protected void bind(View cell, QQSonProduct product, boolean selected) {
        OrderCard card = (OrderCard) cell;
        card.setNum(product.getNum(), type);
        card.setIntegral(product.getIntegral());
        if (selected) {
            card.select();
        } else {
            card.unSelect();
        }
    }
}
