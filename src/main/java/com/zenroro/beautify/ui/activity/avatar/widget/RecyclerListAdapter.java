/*
 * Feeds DemoItems to an asymmetric grid RecyclerView, each item an item_image view whose ImageView
 * Glide fills from the item's image URL. Tapping an image opens AvatarImageActivity with the
 * tapped position and the URLs of all items, so that screen can page through the same list.
 * RvHolder binds its ImageView with ButterKnife when it is created.
 */
package com.zenroro.beautify.ui.activity.avatar.widget;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.felipecsl.asymmetricgridview.AGVRecyclerViewAdapter;
import com.felipecsl.asymmetricgridview.AsymmetricItem;
import com.zenroro.beautify.R;
import com.zenroro.beautify.ui.activity.avatar.AvatarImageActivity;
import com.zenroro.beautify.ui.activity.avatar.model.DemoItem;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class RecyclerListAdapter extends AGVRecyclerViewAdapter<RecyclerListAdapter.RvHolder> {

    private Context mContext;
    private List<DemoItem> mDemoItems;
    public RecyclerListAdapter(Context context, List<DemoItem> demoItems) {
        this.mContext = context;
        this.mDemoItems = demoItems;
    }

    @Override
    public AsymmetricItem getItem(int position) {
        // Returned as an AsymmetricItem, which DemoItem must implement for this to compile.
        return mDemoItems.get(position);
    }

    @Override
    public RvHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_image, parent, false);
        return new RvHolder(view);
    }

    @Override
    public void onBindViewHolder(RvHolder holder, final int position) {
        Logger.e(mDemoItems.get(position).getImage());
        // thumbnail(0.1f) shows a tenth-size version while the full image loads.
        Glide.with(mContext)
                .load(mDemoItems.get(position).getImage())
                .thumbnail(0.1f)
                .into(holder.mIvImage);


        // A new listener is set on each bind, replacing the one from the holder's previous
        // position; position is the value captured at bind time.
        holder.mIvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // URLs are gathered at click time from the whole list, in list order, so
                // avatar_index points at the tapped image.
                List<String> images = new ArrayList<>();
                for (DemoItem demoItem:mDemoItems) {
                    images.add(demoItem.getImage());
                }
                // The cast holds since images was created as an ArrayList.
                mContext.startActivity(new Intent(mContext, AvatarImageActivity.class)
                        .putExtra("avatar_index", position)
                        .putStringArrayListExtra("avatar_urls", (ArrayList<String>) images));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDemoItems.size();
    }

    class RvHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView mIvImage;
        public RvHolder(View itemView) {
            super(itemView);
            // Fills mIvImage from itemView, so the holder is ready before onBindViewHolder uses
            // it.
            ButterKnife.bind(this, itemView);
        }
    }
}
