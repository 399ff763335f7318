package com.zenroro.beautify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A single-choice grid, one card a cell. The first item is chosen until a cell is tapped.
 */
public abstract class SingleChoiceAdapter<T> extends BaseAdapter {
    protected final Context context;
    private final List<T> items;
    private final int layout;
    private int selectedIndex = 0;

    SingleChoiceAdapter(Context context, List<T> items, int layout) {
        this.context = context;
        this.items = items;
        this.layout = layout;
    }

    public int getSelectedIndex() {
        return selectedIndex;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        final T item = items.get(position);
        bind(convertView, item, position == selectedIndex);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = position;
                notifyDataSetChanged();
                onChosen(item);
            }
        });
        return convertView;
    }

    /** Shows the item in its card, selected or not. */
    protected abstract void bind(View cell, T item, boolean selected);

    /** Called when a cell is tapped. */
    protected void onChosen(T item) {
    }
}
