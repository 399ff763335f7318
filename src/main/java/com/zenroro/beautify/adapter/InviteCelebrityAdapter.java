/*
 * Binds each ShareRanks entry into a ranking row. Its position gives the rank and the QQ number is
 * masked. Colour and avatar are set for every row because rows are recycled.
 */
package com.zenroro.beautify.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenroro.beautify.R;
import com.zenroro.beautify.mvp.bean.ShareRanks;

import java.util.List;

/**
 * The invitation ranking: rank, avatar, masked QQ number and the points invitations brought. The
 * first three ranks take the VIP colours.
 */
public class InviteCelebrityAdapter extends RowAdapter<ShareRanks> {
    /**
     * Colour resources for ranks one to three, indexed by positions 0 to 2. The position is
     * checked before indexing.
     */
    private static final int[] RANK_COLORS = {R.color.colorVip, R.color.colorVip2, R.color.colorVip3};

    public InviteCelebrityAdapter(Context context, List<ShareRanks> shareRanks) {
        super(context, shareRanks, R.layout.item_invite_rank);
    }

    @Override
    protected void bind(View row, int position) {
        ShareRanks rank = items.get(position);
        TextView tvNumber = row.findViewById(R.id.tv_number);
        TextView tvQQNumber = row.findViewById(R.id.tv_qq_number);
        TextView tvIntegral = row.findViewById(R.id.tv_integral);
        // The rank is the list position plus one, so the list must arrive already sorted.
        tvNumber.setText(String.valueOf(position + 1));
        String qq = rank.getQq() == null ? "" : rank.getQq();
        // The last four characters are hidden, so "123456789" becomes "12345****". A value of four
        // or fewer characters, or empty because it was null, is shown as is.
        tvQQNumber.setText(qq.length() > 4 ? qq.substring(0, qq.length() - 4) + "****" : qq);
        tvIntegral.setText(rank.getScores() + "积分");
        // Every row gets a colour, the default included, so a recycled top-three row does not keep
        // its highlight.
        int color = ContextCompat.getColor(context, position < 3 ? RANK_COLORS[position] : R.color.colorOrderTitle);
        tvNumber.setTextColor(color);
        tvQQNumber.setTextColor(color);
        // The placeholder shows while loading, so a recycled row does not keep showing its old
        // avatar.
        Glide.with(context).load(rank.getAvatar()).asBitmap().placeholder(R.mipmap.ic_launcher)
                .into((ImageView) row.findViewById(R.id.civ_qq_icon));
    }
}
