/*
 * Adapts a list of DemoItem to a list widget, each row an item_image layout whose ImageView Glide
 * fills from the item's image URL. appendItems and setItems, required by DemoAdapter, change the
 * data through ArrayAdapter's own add and clear and then call notifyDataSetChanged.
 */
package com.zenroro.beautify.ui.activity.avatar.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenroro.beautify.R;
import com.zenroro.beautify.ui.activity.avatar.model.DemoItem;

import java.util.List;

public class DefaultListAdapter extends ArrayAdapter<DemoItem> implements DemoAdapter {
    private final LayoutInflater layoutInflater;
    private List<DemoItem> mDemoItems;

    public DefaultListAdapter(final Context context, final List<DemoItem> demoItems) {
        super(context, 0, demoItems);
        layoutInflater = LayoutInflater.from(context);
        mDemoItems = demoItems;
    }

    @Override
    public View getView(final int position, final View convertView,
                        @NonNull final ViewGroup parent) {
        // Reads the list given to the constructor; a recycled convertView is reused and only a
        // missing one is inflated.
        final DemoItem demoItem = mDemoItems.get(position);
        View view = convertView;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_image, null, false);
        }

        ImageView imageView = (ImageView) view.findViewById(R.id.iv_image);
        // thumbnail(0.01f) first shows the image loaded at one hundredth of its size while the
        // full load completes.
        Glide.with(parent.getContext())
                .load(demoItem.getImage())
                .thumbnail(0.01f)
                .into(imageView);
        return view;
    }

    @Override
    public void appendItems(final List<DemoItem> newItems) {
        addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public void setItems(final List<DemoItem> moreItems) {
        // Replacing is clearing followed by appending, so both paths end in the same notify.
        clear();
        appendItems(moreItems);
    }
}
