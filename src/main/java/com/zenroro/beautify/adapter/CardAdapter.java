/*
 * Shows card backgrounds in a RecyclerView. Each holder loads its row's URL through Glide, and a
 * tap hands that URL to any subscriber of CardItemClickEvent on the default EventBus. The adapter
 * does no further handling of the tap.
 */
package com.zenroro.beautify.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenroro.beautify.R;
import com.zenroro.beautify.event.CardItemClickEvent;
import com.zenroro.beautify.mvp.bean.Qqcardimgs;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * One card background per row; a tap posts CardItemClickEvent with the picture's URL.
 */
public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardHolder> {
    /**
     * The caller's list is kept by reference, not copied, so later changes show only after a
     * notify call. It must not be null, since getItemCount reads its size.
     */
    private List<Qqcardimgs> mQqcardimgses;

    public CardAdapter(List<Qqcardimgs> qqcardimgses) {
        mQqcardimgses = qqcardimgses;
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        // url is final so the anonymous listener can capture it. The listener is set again on
        // every bind, so a recycled holder posts the URL of the row it shows now.
        final String url = mQqcardimgses.get(position).getUrl();
        // Glide binds the request to the ImageView, so a recycled holder's earlier load is
        // replaced by this one.
        Glide.with(holder.itemView.getContext()).load(url).into(holder.mIvCard);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CardItemClickEvent(url));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mQqcardimgses.size();
    }

    /**
     * Static, so holders keep no reference to the adapter. The image view is looked up once here
     * rather than on every bind.
     */
    static class CardHolder extends RecyclerView.ViewHolder {
        ImageView mIvCard;

        CardHolder(View itemView) {
            super(itemView);
            mIvCard = (ImageView) itemView.findViewById(R.id.iv_card);
        }
    }
}
