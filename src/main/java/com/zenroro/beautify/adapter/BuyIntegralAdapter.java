package com.zenroro.beautify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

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
public class BuyIntegralAdapter extends BaseAdapter {
    private Context context;
    private List<Product> products;
    private int selectedIndex = 0;

    public BuyIntegralAdapter(Context context, List<Product> products) {
        this.context = context;
        this.products = products;
        if (getCount() > 0) {
            EventBus.getDefault().post(new IntegralEvent(LogicUtils.getPayMoney(context, products.get(0))));
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public int getCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_integral, parent, false);
        }
        IntegralCard card = (IntegralCard) convertView;
        final Product product = products.get(position);
        card.setPrice(Integer.parseInt(product.getMoney()) / 100f);
        card.setIntegral(product.getAmount());
        if (position == selectedIndex) {
            card.select();
        } else {
            card.unSelect();
        }
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = position;
                notifyDataSetChanged();
                EventBus.getDefault().post(new IntegralEvent(LogicUtils.getPayMoney(context, product)));
            }
        });
        return convertView;
    }
}
