package com.zenroro.beautify.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * A single-choice grid, one card a cell. The first item is chosen until a cell is tapped.
 */
public abstract class SingleChoiceAdapter<T> extends RowAdapter<T> {
    private int selectedIndex = 0;

    SingleChoiceAdapter(Context context, List<T> items, int layout) {
        super(context, items, layout);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    protected final void bind(View cell, final int position) {
        final T item = items.get(position);
        bind(cell, item, position == selectedIndex);
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = position;
                notifyDataSetChanged();
                onChosen(item);
            }
        });
    }

    /** Shows the item in its card, selected or not. */
    protected abstract void bind(View cell, T item, boolean selected);

    /** Called when a cell is tapped. */
    protected void onChosen(T item) {
    }
}
