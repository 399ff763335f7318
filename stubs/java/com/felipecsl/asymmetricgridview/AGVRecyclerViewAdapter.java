/*
 * Stand-in for the AsymmetricGridView library's recycler adapter (served only under another
 * package and API): a RecyclerView adapter whose items tell their spans.
 */
package com.felipecsl.asymmetricgridview;

import android.support.v7.widget.RecyclerView;

public abstract class AGVRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract AsymmetricItem getItem(int position);
}
