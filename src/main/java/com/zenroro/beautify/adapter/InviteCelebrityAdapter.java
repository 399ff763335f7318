package com.zenroro.beautify.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
public class InviteCelebrityAdapter extends BaseAdapter {
    private static final int[] RANK_COLORS = {R.color.colorVip, R.color.colorVip2, R.color.colorVip3};
    private Context context;
    private List<ShareRanks> shareRanks;

    public InviteCelebrityAdapter(Context context, List<ShareRanks> shareRanks) {
        this.context = context;
        this.shareRanks = shareRanks;
    }

    @Override
    public int getCount() {
        return shareRanks == null ? 0 : shareRanks.size();
    }

    @Override
    public Object getItem(int position) {
        return shareRanks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_invite_rank, parent, false);
        }
        ShareRanks rank = shareRanks.get(position);
        TextView tvNumber = convertView.findViewById(R.id.tv_number);
        TextView tvQQNumber = convertView.findViewById(R.id.tv_qq_number);
        TextView tvIntegral = convertView.findViewById(R.id.tv_integral);
        tvNumber.setText(String.valueOf(position + 1));
        String qq = rank.getQq() == null ? "" : rank.getQq();
        tvQQNumber.setText(qq.length() > 4 ? qq.substring(0, qq.length() - 4) + "****" : qq);
        tvIntegral.setText(rank.getScores() + "积分");
        int color = ContextCompat.getColor(context, position < 3 ? RANK_COLORS[position] : R.color.colorOrderTitle);
        tvNumber.setTextColor(color);
        tvQQNumber.setTextColor(color);
        Glide.with(context).load(rank.getAvatar()).asBitmap().placeholder(R.mipmap.ic_launcher)
                .into((ImageView) convertView.findViewById(R.id.civ_qq_icon));
        return convertView;
    }
}
