/*
 * Shows QQ space backgrounds in a RecyclerView. Each holder loads its URL through Glide, and a tap
 * posts that URL as a SpaceItemClickEvent on the default EventBus. Anything done with the picture
 * is left to its subscribers.
 */
package com.zenroro.beautify.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenroro.beautify.R;
import com.zenroro.beautify.event.SpaceItemClickEvent;
import com.zenroro.beautify.mvp.bean.Qzonebackgrounds;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * One QQ space background per row; a tap posts SpaceItemClickEvent with the picture's URL.
 */
public class SpaceAdapter extends RecyclerView.Adapter<SpaceAdapter.SpaceHolder> {
    /**
     * Held by reference. Edits by the caller show only after a notify call, and the list must not
     * be null because getItemCount reads it.
     */
    private List<Qzonebackgrounds> mQzonebackgroundses;

    public SpaceAdapter(List<Qzonebackgrounds> qzonebackgroundses) {
        mQzonebackgroundses = qzonebackgroundses;
    }

    @Override
    public SpaceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpaceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space, parent, false));
    }

    @Override
    public void onBindViewHolder(SpaceHolder holder, int position) {
        // Captured as a final local so the listener posts this row's URL. Rebinding replaces the
        // listener, so recycled holders never post a stale URL.
        final String url = mQzonebackgroundses.get(position).getUrl();
        // Glide cancels the holder's previous request when loading into the same ImageView, so a
        // fast scroll does not show an older picture.
        Glide.with(holder.itemView.getContext()).load(url).into(holder.mIvSpace);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SpaceItemClickEvent(url));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mQzonebackgroundses.size();
    }

    /**
     * The nested holder is static, so it carries no adapter reference. It finds the image view
     * once at creation.
     */
    static class SpaceHolder extends RecyclerView.ViewHolder {
        ImageView mIvSpace;

        SpaceHolder(View itemView) {
            super(itemView);
            mIvSpace = (ImageView) itemView.findViewById(R.id.iv_space);
        }
    }
}
