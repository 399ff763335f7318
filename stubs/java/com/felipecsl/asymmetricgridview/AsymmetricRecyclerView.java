/*
 * Stand-in for the AsymmetricGridView library's AsymmetricRecyclerView (served only under another
 * package and API): a RecyclerView on a grid of the requested columns.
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

    public void setRequestedColumnCount(int columns) {
        setLayoutManager(new GridLayoutManager(getContext(), columns));
    }
}
