package com.zenroro.beautify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenroro.beautify.R;
import com.zenroro.beautify.mvp.bean.QQSonProduct;
import com.zenroro.beautify.widget.card.OrderCard;

import java.util.List;

/**
 * Single-choice grid of an order's sub-products (quantity and points), one OrderCard a cell. The
 * first is chosen until a cell is tapped.
 */
public class OrderAdapter extends BaseAdapter {
    private Context context;
    private List<QQSonProduct> qqSonProducts;
    private Integer type;
    private int selectedIndex = 0;

    public OrderAdapter(Context context, List<QQSonProduct> qqSonProducts, Integer type) {
        this.context = context;
        this.qqSonProducts = qqSonProducts;
        this.type = type;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public int getCount() {
        return qqSonProducts == null ? 0 : qqSonProducts.size();
    }

    @Override
    public Object getItem(int position) {
        return qqSonProducts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order, parent, false);
        }
        OrderCard card = (OrderCard) convertView;
        QQSonProduct product = qqSonProducts.get(position);
        card.setNum(product.getNum(), type);
        card.setIntegral(product.getIntegral());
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
