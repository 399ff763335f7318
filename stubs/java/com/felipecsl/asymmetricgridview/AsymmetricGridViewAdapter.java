/*
 * Stand-in for the AsymmetricGridView library's adapter (served only under another package and
 * API): hands the grid the views and items of a ListAdapter whose items are AsymmetricItems.
 */
package com.felipecsl.asymmetricgridview;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

public class AsymmetricGridViewAdapter extends BaseAdapter {
    private final ListAdapter mAdapter;

    /** The grid and the caller's category tag are not needed: the grid does the layout. */
    public AsymmetricGridViewAdapter(Context context, AsymmetricGridView grid, ListAdapter adapter, String type) {
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    @Override
    public int getCount() {
        return mAdapter.getCount();
    }

    @Override
    public AsymmetricItem getItem(int position) {
        return (AsymmetricItem) mAdapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return mAdapter.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return mAdapter.getView(position, convertView, parent);
    }
}
