/*
 * Builds the rows of a ranked list of people from a list of HotPeople, using two row layouts
 * chosen by position. The first three rows use a layout with a rank badge image, a background
 * image and colour-coded text. Every later row uses a plainer layout that prints its rank as a
 * number. Both layouts show an avatar loaded through Glide, the score followed by a fixed suffix,
 * and a QQ number with its last four characters masked. Views are reused through the view tag,
 * with one holder class per layout.
 */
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
import com.zenroro.beautify.mvp.bean.HotPeople;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CelebrityAdapter extends BaseAdapter {


    /**
     * View type for rows 0 to 2, matching ViewHolder1 and item_celebrity_1. Both type values must
     * stay within 0 to getViewTypeCount() minus one, as the list requires.
     */
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;

    private Context context;
    private List<HotPeople> hotPeoples;

    public CelebrityAdapter(Context context, List<HotPeople> hotPeoples) {
        this.context = context;
        this.hotPeoples = hotPeoples;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the list shows no rows instead of failing.
        return hotPeoples == null ? 0 : hotPeoples.size();
    }

    @Override
    public Object getItem(int position) {
        return hotPeoples == null ? null : hotPeoples.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: positions 0, 1 and 2 give TYPE_1; position 3 and beyond give TYPE_2.
        return position < 3 ? TYPE_1 : TYPE_2;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return, so that the list
        // keeps a separate pool of recycled views for each layout.
        return 2;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder1 viewHolder1 = null;
        ViewHolder2 viewHolder2 = null;
        int type = getItemViewType(position);
        // ListView passes back a convertView only of the same view type as the position. That is
        // why the tag cast in the else branch finds the holder class that was stored when that
        // layout was inflated.
        if (convertView == null) {
            switch (type) {
                case TYPE_1:
                    viewHolder1 = new ViewHolder1();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_celebrity_1, null);
                    viewHolder1.tvQQNumber = convertView.findViewById(R.id.tv_qq_number);
                    viewHolder1.tvIntegral = convertView.findViewById(R.id.tv_integral);
                    viewHolder1.civIcon = convertView.findViewById(R.id.civ_qq_icon);
                    viewHolder1.ivBg = convertView.findViewById(R.id.iv_bg);
                    viewHolder1.ivNumber = convertView.findViewById(R.id.iv_number);
                    convertView.setTag(viewHolder1);
                    break;
                case TYPE_2:
                    viewHolder2 = new ViewHolder2();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_celebrity_2, null);
                    viewHolder2.tvQQNumber = convertView.findViewById(R.id.tv_qq_number);
                    viewHolder2.tvIntegral = convertView.findViewById(R.id.tv_integral);
                    viewHolder2.civIcon = convertView.findViewById(R.id.civ_qq_icon);
                    viewHolder2.tvNumber = convertView.findViewById(R.id.tv_number);
                    convertView.setTag(viewHolder2);
                    break;
            }

        } else {
            switch (type) {
                case TYPE_1:
                    viewHolder1 = (ViewHolder1) convertView.getTag();
                    break;
                case TYPE_2:
                    viewHolder2 = (ViewHolder2) convertView.getTag();
                    break;
                default:
                    break;
            }
        }

        HotPeople hotPeople = hotPeoples.get(position);
        if(hotPeople != null){
            switch (type) {
                case TYPE_1:
                    Glide.with(context).load(hotPeople.getAvatar()).asBitmap().into(viewHolder1.civIcon);
                    viewHolder1.tvIntegral.setText(hotPeople.getScores() + "积分");
                    // Keeps all but the last four characters and appends four asterisks. For
                    // example, "123456789" becomes "12345****". The QQ string needs at least four
                    // characters.
                    viewHolder1.tvQQNumber.setText( hotPeople.getQq().subSequence(0,hotPeople.getQq().length() - 4) + "****");
                    // Only positions 0 to 2 reach this branch, so these three cases give each
                    // TYPE_1 row its own badge, background and text colour.
                    switch (position){
                        case 0:
                            viewHolder1.ivNumber.setImageResource(R.mipmap.ic_1);
                            viewHolder1.ivBg.setImageResource(R.mipmap.bg_01);
                            viewHolder1.tvIntegral.setTextColor(ContextCompat.getColor(context, R.color.colorVip));
                            viewHolder1.tvQQNumber.setTextColor(ContextCompat.getColor(context, R.color.colorVip));
                            break;
                        case 1:
                            viewHolder1.ivNumber.setImageResource(R.mipmap.ic_2);
                            viewHolder1.ivBg.setImageResource(R.mipmap.bg_02);
                            viewHolder1.tvIntegral.setTextColor(ContextCompat.getColor(context, R.color.colorVip2));
                            viewHolder1.tvQQNumber.setTextColor(ContextCompat.getColor(context, R.color.colorVip2));
                            break;
                        case 2:
                            viewHolder1.ivNumber.setImageResource(R.mipmap.ic_3);
                            viewHolder1.ivBg.setImageResource(R.mipmap.bg_03);
                            viewHolder1.tvIntegral.setTextColor(ContextCompat.getColor(context, R.color.colorVip3));
                            viewHolder1.tvQQNumber.setTextColor(ContextCompat.getColor(context, R.color.colorVip3));
                            break;
                    }
                    break;
                case TYPE_2:
                    Glide.with(context).load(hotPeople.getAvatar()).asBitmap().into(viewHolder2.civIcon);
                    viewHolder2.tvIntegral.setText(hotPeople.getScores() + "积分");
                    viewHolder2.tvQQNumber.setText( hotPeople.getQq().subSequence(0,hotPeople.getQq().length() - 4) + "****");
                    // Ranks are 1-based, so position 3 shows "4", directly after the three badge
                    // rows.
                    viewHolder2.tvNumber.setText( (position + 1) + "");
                    break;
                default:
                    break;
            }
        }
        return convertView;
    }

    /**
     * Holder for the top-three layout, with the badge and background images that the other layout
     * does not have.
     */
    class ViewHolder1 {
        TextView tvQQNumber, tvIntegral;
        CircleImageView civIcon;
        ImageView ivNumber, ivBg;
    }

    class ViewHolder2 {
        TextView tvQQNumber, tvIntegral, tvNumber;
        CircleImageView civIcon;
    }
}
