/*
 * Shows one image per row in a RecyclerView. A tap starts AvatarImageActivity with the URLs of all
 * images and the tapped index, so the viewer can page through the whole list from that spot. The
 * list is held by reference, so its changes show up at the next bind and the next tap.
 */
package com.zenroro.beautify.ui.activity.avatar;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenroro.beautify.R;
import com.zenroro.beautify.mvp.bean.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * One image per row; a tap opens the viewer on the whole list at that image.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {
    private List<Image> mImages;
    /**
     * Set from outside through setScrolling; protected so subclasses can read it.
     */
    protected boolean isScrolling = false;

    public ImageAdapter(List<Image> images) {
        mImages = images;
    }

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ImageHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        Glide.with(context).load(mImages.get(position).getUrl()).into(holder.mIvImage);
        // A new listener replaces the old one on each bind, so a recycled holder never opens the
        // image it showed before.
        holder.mIvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL list is built at tap time from the current mImages. With images A, B and
                // C, a tap on B sends urls [A, B, C] with index 1.
                ArrayList<String> urls = new ArrayList<>();
                for (Image image : mImages) {
                    urls.add(image.getUrl());
                }
                // getAdapterPosition is read at tap time, not the position bound earlier, so the
                // index stays right after items move.
                context.startActivity(new Intent(context, AvatarImageActivity.class)
                        .putExtra(AvatarConfig.AVATAR_INDEX, holder.getAdapterPosition())
                        .putStringArrayListExtra(AvatarConfig.AVATAR_URLS, urls));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mImages.size();
    }

    /**
     * Holds the row's image view, found once when the holder is created rather than on every bind.
     */
    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageView mIvImage;

        ImageHolder(View itemView) {
            super(itemView);
            mIvImage = (ImageView) itemView.findViewById(R.id.iv_image);
        }
    }
}
