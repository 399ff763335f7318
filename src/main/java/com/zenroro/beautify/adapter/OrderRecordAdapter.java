/*
 * Fills order rows through RowAdapter. scores is shown with a leading minus and 积分. Status "1"
 * reads 已完成, and any other value, null included, reads 进行中.
 */
package com.zenroro.beautify.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenroro.beautify.R;
import com.zenroro.beautify.mvp.bean.Order;

import java.util.List;

/**
 * The user's orders: title, points spent, state ("1" done, else in progress) and time.
 */
public class OrderRecordAdapter extends RowAdapter<Order> {

    public OrderRecordAdapter(Context context, List<Order> orders) {
        super(context, orders, R.layout.item_order_record);
    }

    @Override
    protected void bind(View row, int position) {
        // Every TextView is set on each bind because RowAdapter reuses rows.
        Order order = items.get(position);
        ((TextView) row.findViewById(R.id.tv_title)).setText(order.getTitle());
        ((TextView) row.findViewById(R.id.tv_scores)).setText("-" + order.getScores() + "积分");
        ((TextView) row.findViewById(R.id.tv_status)).setText("1".equals(order.getStatus()) ? "已完成" : "进行中");
        ((TextView) row.findViewById(R.id.tv_time)).setText(order.getCreated_at());
    }
}
