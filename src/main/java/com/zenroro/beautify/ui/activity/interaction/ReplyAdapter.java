/*
 * Shows a post's replies in a RecyclerView, one row per Post.Reply. onCreateViewHolder inflates
 * item_reply into a ReplyHolder, whose annotated fields ButterKnife fills. onBindViewHolder copies
 * the reply's avatar, nickname, content and time into that row. Clicks are not handled.
 */
package com.zenroro.beautify.ui.activity.interaction;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenroro.beautify.R;
import com.zenroro.beautify.mvp.bean.Post;

import java.util.List;

public class ReplyAdapter extends RecyclerView.Adapter {

    /**
     * The list given to the constructor, kept as is. The row count and each position refer to it.
     */
    private List<Post.Reply> mReplies;

    public ReplyAdapter( List<Post.Reply> replies) {
        mReplies = replies;
    }

    class ReplyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_reply_avatar)
        ImageView mIvReplyAvatar;
        @BindView(R.id.tv_reply_name)
        TextView mTvReplyName;
        @BindView(R.id.tv_reply_content)
        TextView mTvReplyContent;
        @BindView(R.id.tv_reply_time)
        TextView mTvReplyTime;

        public ReplyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context on each call, because the adapter holds no
        // Context of its own.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reply, parent, false);
        return new ReplyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every view type creates a ReplyHolder.
        ReplyHolder replyHolder = (ReplyHolder) holder;
        Context context = replyHolder.itemView.getContext();
        Post.Reply reply = mReplies.get(position);
        // Glide is tied to the row view's context. Both the avatar and the nickname come from the
        // reply's user.
        Glide.with(context).load(reply.getUser().getAvatar()).into(replyHolder.mIvReplyAvatar);
        replyHolder.mTvReplyContent.setText(reply.getContent());
        replyHolder.mTvReplyName.setText(reply.getUser().getNickname());
        replyHolder.mTvReplyTime.setText(reply.getCreated_at());
    }

    @Override
    public int getItemCount() {
        // Must match mReplies so that get(position) stays in range.
        return mReplies.size();
    }
}
