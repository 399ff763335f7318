package com.zenroro.beautify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenroro.beautify.R;
import com.zenroro.beautify.mvp.bean.Order;

import java.util.List;

/**
 * The user's orders: title, points spent, state ("1" done, else in progress) and time.
 */
public class OrderRecordAdapter extends BaseAdapter {
    private Context context;
    private List<Order> orders;

    public OrderRecordAdapter(Context context, List<Order> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public int getCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_record, parent, false);
        }
        Order order = orders.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(order.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_scores)).setText("-" + order.getScores() + "积分");
        ((TextView) convertView.findViewById(R.id.tv_status)).setText("1".equals(order.getStatus()) ? "已完成" : "进行中");
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(order.getCreated_at());
        return convertView;
    }
}
