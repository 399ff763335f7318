/*
 * Stand-in for the AsymmetricGridView library's AsymmetricRecyclerView (served only under another
 * package and API): a RecyclerView on a grid of the requested columns; with an
 * AGVRecyclerViewAdapter each item takes its column span (row spans are not kept here).
 */
package com.felipecsl.asymmetricgridview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class AsymmetricRecyclerView extends RecyclerView {

    public AsymmetricRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRequestedColumnCount(final int columns) {
        GridLayoutManager manager = new GridLayoutManager(getContext(), columns);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Adapter adapter = getAdapter();
                if (!(adapter instanceof AGVRecyclerViewAdapter)) {
                    return 1;
                }
                int span = ((AGVRecyclerViewAdapter) adapter).getItem(position).getColumnSpan();
                return Math.max(1, Math.min(span, columns));
            }
        });
        setLayoutManager(manager);
    }
}
