package com.zenroro.beautify.adapter;

import android.content.Context;
import android.view.View;

import com.zenroro.beautify.R;
import com.zenroro.beautify.event.IntegralEvent;
import com.zenroro.beautify.mvp.bean.Product;
import com.zenroro.beautify.util.LogicUtils;
import com.zenroro.beautify.widget.card.IntegralCard;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Single-choice grid of points packages, one IntegralCard a cell (list price and points). The
 * chosen package's price to pay (VIP discount included) is posted as an IntegralEvent, for the
 * first package at once and for each tapped one.
 */
public class BuyIntegralAdapter extends SingleChoiceAdapter<Product> {

    public BuyIntegralAdapter(Context context, List<Product> products) {
        super(context, products, R.layout.item_integral);
        if (getCount() > 0) {
            onChosen(products.get(0));
        }
    }

    @Override
    protected void bind(View cell, Product product, boolean selected) {
        IntegralCard card = (IntegralCard) cell;
        card.setPrice(Integer.parseInt(product.getMoney()) / 100f);
        card.setIntegral(product.getAmount());
        if (selected) {
            card.select();
        } else {
            card.unSelect();
        }
    }

    @Override
    protected void onChosen(Product product) {
        EventBus.getDefault().post(new IntegralEvent(LogicUtils.getPayMoney(context, product)));
    }
}
