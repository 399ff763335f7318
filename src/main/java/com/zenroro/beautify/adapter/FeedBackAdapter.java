/*
 * Shows feedback entries, each with the author's avatar, name, time and message, plus an optional
 * reply block. The reply block lives in a ViewStub. The stub is inflated the first time a holder
 * binds an entry that has a comment. On later binds of that recycled holder the block is shown or
 * hidden.
 */
package com.zenroro.beautify.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenroro.beautify.R;
import com.zenroro.beautify.mvp.data.FeedBackData;

import java.util.List;

public class FeedBackAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<FeedBackData.FeedBack> mFeedBacks;

    public FeedBackAdapter(Context mContext, List<FeedBackData.FeedBack> mFeedBacks) {
        this.mContext = mContext;
        this.mFeedBacks = mFeedBacks;
        // Created once from the constructor's context and reused for every new holder.
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the item the RecyclerView's layout
        // params.
        return new FeedBackHolder(mLayoutInflater.inflate(R.layout.item_feedback, parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FeedBackHolder feedBackHolder = (FeedBackHolder) viewHolder;
        FeedBackData.FeedBack feedBack = mFeedBacks.get(position);
        final FeedBackData.FeedBack.LeaveWord leaveWord = feedBack.getData();
        final FeedBackData.FeedBack.CommentWord commentWord = feedBack.getComment();
        if(leaveWord != null) {
            Glide.with(mContext).load(leaveWord.getAvatar()).into(feedBackHolder.mIvFeedbackAvatar);
            feedBackHolder.mTvFeedbackName.setText(leaveWord.getNickname());
            feedBackHolder.mTvFeedbackTime.setText(leaveWord.getCreated_at());
            feedBackHolder.mTvFeedbackContent.setText(leaveWord.getContent());
        }
        if(commentWord != null) {
            View view;
            // A stub that still has a parent has not been inflated yet. inflate replaces it with
            // the reply layout and returns that layout's root, where the reply views are then
            // looked up.
            if (feedBackHolder.mViewStub.getParent() != null) {
                view = feedBackHolder.mViewStub.inflate();
            } else {
                // After inflation the stub is out of the hierarchy but still forwards
                // setVisibility to the inflated layout. This is how a reply block hidden on an
                // earlier bind becomes visible again.
                feedBackHolder.mViewStub.setVisibility(View.VISIBLE);
                // the stub was already inflated into this recycled item
                view = feedBackHolder.itemView;
            }
            TextView tv_reply_name = (TextView) view.findViewById(R.id.tv_reply_name);
            TextView tv_reply_time = (TextView) view.findViewById(R.id.tv_reply_time);
            TextView tv_reply_content = (TextView) view.findViewById(R.id.tv_reply_content);
            tv_reply_name.setText("回复");
            tv_reply_time.setText(commentWord.getCreated_at());
            tv_reply_content.setText(commentWord.getContent());

        } else {
            // Hides the inflated reply layout if this holder has one. A stub that was never
            // inflated stays out of the layout and is not inflated here.
            feedBackHolder.mViewStub.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mFeedBacks.size();
    }

    class FeedBackHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_feedback_avatar) ImageView mIvFeedbackAvatar;
        @BindView(R.id.tv_feedback_name) TextView mTvFeedbackName;
        @BindView(R.id.tv_feedback_time) TextView mTvFeedbackTime;
        @BindView(R.id.tv_feedback_content) TextView mTvFeedbackContent;
        @BindView(R.id.view_stub) ViewStub mViewStub;

        public FeedBackHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
