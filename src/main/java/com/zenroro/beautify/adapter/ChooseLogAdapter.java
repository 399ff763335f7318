/*
 * Lists QQ blogs through RowAdapter. Each row's click listener starts OrderActivity with the
 * tapped blog's id and content plus the two strings stored on the adapter.
 */
package com.zenroro.beautify.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenroro.beautify.R;
import com.zenroro.beautify.mvp.bean.QQBlog;
import com.zenroro.beautify.ui.activity.love.OrderActivity;
import com.zenroro.beautify.util.TimeUtils;

import java.util.List;

/**
 * Lists QQ blogs to pick from (title and time). Tapping a row opens OrderActivity with the blog
 * (rzid, rznr) plus the cheat_id and title set on this adapter.
 */
public class ChooseLogAdapter extends RowAdapter<QQBlog> {
    /**
     * Both stay null until their setters run. They are read when a row is tapped, not when it is
     * bound, so setting them after the list is on screen still reaches every later tap.
     */
    private String cheat_id, title;

    public ChooseLogAdapter(Context context, List<QQBlog> blogs) {
        super(context, blogs, R.layout.item_choose_log);
    }

    public void setCheat_id(String cheat_id) {
        this.cheat_id = cheat_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    protected void bind(View row, int position) {
        // blog is final for the listener. The listener is replaced on each bind, so a recycled row
        // opens the blog it currently shows.
        final QQBlog blog = items.get(position);
        ((TextView) row.findViewById(R.id.tv_title)).setText(blog.getTitle());
        ((TextView) row.findViewById(R.id.tv_time)).setText(TimeUtils.unix2String(blog.getCreated_time()));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting an activity from a non-activity Context needs FLAG_ACTIVITY_NEW_TASK,
                // so the context handed to the adapter is expected to be an activity.
                context.startActivity(new Intent(context, OrderActivity.class)
                        .putExtra("rzid", blog.getRzid())
                        .putExtra("rznr", blog.getContent())
                        .putExtra("cheat_id", cheat_id)
                        .putExtra("title", title));
            }
        });
    }
}
