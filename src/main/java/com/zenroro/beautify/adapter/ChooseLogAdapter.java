package com.zenroro.beautify.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
public class ChooseLogAdapter extends BaseAdapter {
    private Context context;
    private List<QQBlog> blogs;
    private String cheat_id, title;

    public ChooseLogAdapter(Context context, List<QQBlog> blogs) {
        this.context = context;
        this.blogs = blogs;
    }

    public void setCheat_id(String cheat_id) {
        this.cheat_id = cheat_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getCount() {
        return blogs == null ? 0 : blogs.size();
    }

    @Override
    public Object getItem(int position) {
        return blogs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_log, parent, false);
        }
        final QQBlog blog = blogs.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(blog.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(TimeUtils.unix2String(blog.getCreated_time()));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, OrderActivity.class)
                        .putExtra("rzid", blog.getRzid())
                        .putExtra("rznr", blog.getContent())
                        .putExtra("cheat_id", cheat_id)
                        .putExtra("title", title));
            }
        });
        return convertView;
    }
}
