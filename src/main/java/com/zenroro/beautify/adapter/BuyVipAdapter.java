package com.zenroro.beautify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenroro.beautify.R;
import com.zenroro.beautify.mvp.bean.Product;
import com.zenroro.beautify.widget.card.VipCard;

import java.util.List;

/**
 * Single-choice grid of VIP packages, one VipCard a cell (price and months). The first is chosen
 * until a cell is tapped.
 */
public class BuyVipAdapter extends BaseAdapter {
    private Context context;
    private List<Product> products;
    private int selectedIndex = 0;

    public BuyVipAdapter(Context context, List<Product> products) {
        this.context = context;
        this.products = products;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_vip, parent, false);
        }
        VipCard card = (VipCard) convertView;
        Product product = products.get(position);
        card.setPrice(Integer.parseInt(product.getMoney()) / 100f);
        card.setMonth(product.getAmount());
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
            }
        });
        return convertView;
    }
}
