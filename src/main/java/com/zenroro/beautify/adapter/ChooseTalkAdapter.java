/*
 * Lists Shuoshuo posts with their content and creation time, and opens OrderActivity when a row is
 * tapped. The tap passes the post's ssid and content together with the cheat_id and title held by
 * the adapter. The caller sets those two through the setters to carry its own values into the next
 * screen. Rows reuse views through a ViewHolder stored in the tag.
 */
package com.zenroro.beautify.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenroro.beautify.R;
import com.zenroro.beautify.mvp.bean.Shuoshuo;
import com.zenroro.beautify.ui.activity.love.OrderActivity;
import com.zenroro.beautify.util.TimeUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

public class ChooseTalkAdapter extends BaseAdapter {

    List<Shuoshuo> shuoshuos;
    Context context;


    /**
     * These are read only when a row is clicked, not at bind time. Values set after the list is
     * shown still reach the next click.
     */
    private String cheat_id,title;

    public String getCheat_id() {
        return cheat_id;
    }

    public void setCheat_id(String cheat_id) {
        this.cheat_id = cheat_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ChooseTalkAdapter(Context context, List<Shuoshuo> shuoshuos) {
        this.context = context;
        this.shuoshuos = shuoshuos;
    }

    @Override
    public int getCount() {
        return shuoshuos == null ? 0 : shuoshuos.size();
    }

    @Override
    public Object getItem(int position) {
        return shuoshuos == null ? null : shuoshuos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_talk, null);
            viewHolder.tvTitle = convertView.findViewById(R.id.tv_title);
            viewHolder.tvTime = convertView.findViewById(R.id.tv_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        // Declared final so the click listener below can capture the post bound to this row.
        final Shuoshuo shuoshuo = shuoshuos.get(position);
        if (shuoshuo != null) {
            viewHolder.tvTitle.setText(shuoshuo.getContent());
            viewHolder.tvTime.setText(TimeUtils.unix2String(shuoshuo.getCreated_time()));
        }

        // A new listener is attached on every bind and replaces the one from the view's previous
        // item. A recycled row therefore opens the post it currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.i(shuoshuo.getSsid());
                context.startActivity(new Intent(context, OrderActivity.class)
                        .putExtra("ssid", shuoshuo.getSsid())
                        .putExtra("ssnr", shuoshuo.getContent())
                        .putExtra("cheat_id", getCheat_id())
                        .putExtra("title", getTitle()));
            }
        });

        return convertView;
    }

    class ViewHolder {
        TextView tvTitle, tvTime;

    }
}
