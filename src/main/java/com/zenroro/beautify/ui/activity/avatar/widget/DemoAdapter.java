/*
 * A ListAdapter whose contents can be extended with appendItems or replaced wholesale with
 * setItems.
 */
package com.zenroro.beautify.ui.activity.avatar.widget;

import android.widget.ListAdapter;

import com.zenroro.beautify.ui.activity.avatar.model.DemoItem;

import java.util.List;

public interface DemoAdapter extends ListAdapter {
    void appendItems(List<DemoItem> newItems);
    void setItems(List<DemoItem> moreItems);
}
