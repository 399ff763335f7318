package com.zenroro.beautify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list or grid of items, each shown in a row inflated from one layout.
 */
public abstract class RowAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected final List<T> items;
    private final int layout;

    RowAdapter(Context context, List<T> items, int layout) {
        this.context = context;
        this.items = items;
        this.layout = layout;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        bind(convertView, position);
        return convertView;
    }

    /** Shows the item at this position in its row. */
    protected abstract void bind(View row, int position);
}
