/*
 * Fills VIP package cells through SingleChoiceAdapter. It does not override onChosen, so a tap
 * only moves the highlight, and callers read getSelectedIndex to learn the choice.
 */
package com.zenroro.beautify.adapter;

import android.content.Context;
import android.view.View;

import com.zenroro.beautify.R;
import com.zenroro.beautify.mvp.bean.Product;
import com.zenroro.beautify.widget.card.VipCard;

import java.util.List;

/**
 * Single-choice grid of VIP packages, one VipCard a cell (price and months).
 */
public class BuyVipAdapter extends SingleChoiceAdapter<Product> {

    public BuyVipAdapter(Context context, List<Product> products) {
        super(context, products, R.layout.item_vip);
    }

    @Override
    protected void bind(View cell, Product product, boolean selected) {
        VipCard card = (VipCard) cell;
        // getMoney must hold an integer string. It is divided by 100f, so "1990" shows as 19.9,
        // and a non-numeric value throws NumberFormatException.
        card.setPrice(Integer.parseInt(product.getMoney()) / 100f);
        card.setMonth(product.getAmount());
        if (selected) {
            card.select();
        } else {
            card.unSelect();
        }
    }
}
