/*
 * Shows a list of posts in a RecyclerView and opens the detail screen for a tapped row.
 * onCreateViewHolder inflates item_post into a PostHolder, whose annotated fields ButterKnife
 * fills. onBindViewHolder then takes the Post at that position and fills avatar, name, time and
 * content. It also sets a click listener that passes the post's fields as Intent extras to
 * InteractionDetailsActivity. The adapter keeps the list it was given, not a copy, so count and
 * binding follow that list's current contents.
 */
package com.zenroro.beautify.ui.activity.interaction;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import main.air.com.youpay.util.ToastUtils;

public class PostAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Positions from RecyclerView index straight into this list, for both the count and binding.
     */
    private List<Post> mPosts;
    private LayoutInflater mLayoutInflater;

    public PostAdapter(Context context, List<Post> posts) {
        mContext = context;
        mPosts = posts;
        // Built once from the constructor's context and reused for every row that is inflated.
        mLayoutInflater = LayoutInflater.from(mContext);
    }


    class PostHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_post_avatar)
        ImageView mIvPostAvatar;
        @BindView(R.id.tv_post_name)
        TextView mTvPostName;
        @BindView(R.id.tv_post_time)
        TextView mTvPostTime;
        @BindView(R.id.tv_post_content)
        TextView mTvPostContent;

        public PostHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the layout params resolve.
        return new PostHolder(mLayoutInflater.inflate(R.layout.item_post, parent, false));
    }



    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a PostHolder for every view type.
        final PostHolder postHolder = (PostHolder) holder;
        final Post post = mPosts.get(position);
        final Post.User user = post.getUser();
        // A null user shows the launcher icon and the post's own title, so a reused holder keeps
        // nothing of its last bound post.
        if (user != null) {
            // TextUtils.isEmpty is true for both null and "", so either case shows the launcher
            // icon instead of a remote image.
            if (TextUtils.isEmpty(user.getAvatar())) {
                Glide.with(mContext).load(R.mipmap.ic_launcher).into(postHolder.mIvPostAvatar);
            } else {
                // Only exceptions thrown while the load call itself runs reach this catch, and
                // their message is shown as a toast.
                try {
                    Glide.with(mContext).load(user.getAvatar()).into(postHolder.mIvPostAvatar);
                } catch (Exception e) {
                    ToastUtils.showToast(holder.itemView.getContext(),e.getMessage());
                }
            }
            // Type "1" shows the user's nickname, and any other type shows the title. For example,
            // type "2" with nickname "A" and title "B" shows "B".
            if (post.getType().equals("1")){
                postHolder.mTvPostName.setText(user.getNickname());
            }else {
                postHolder.mTvPostName.setText(post.getTitle());
            }

            postHolder.mTvPostTime.setText(post.getCreated_at());
            postHolder.mTvPostContent.setText(post.getContent());
        } else {
            Glide.with(mContext).load(R.mipmap.ic_launcher).into(postHolder.mIvPostAvatar);
            postHolder.mTvPostName.setText(post.getTitle());
            postHolder.mTvPostTime.setText(post.getCreated_at());
            postHolder.mTvPostContent.setText(post.getContent());
        }

        // Each bind sets a new listener, replacing the one left from the holder's previous post.
        // The listener captures this post and user.
        postHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a user, the avatar and nickname extras are sent as null.
                String avatar = user != null ? user.getAvatar() : null;
                String nickname = user != null ? user.getNickname() : null;
                // The post id goes under "thread_id", and the title goes under "tittle" as
                // spelled.
                postHolder.itemView.getContext().startActivity(new Intent(postHolder.itemView.getContext(), InteractionDetailsActivity.class).
                        putExtra("thread_id", post.getTid())
                        .putExtra("content", post.getContent())
                        .putExtra("created_at", post.getCreated_at()).
                        putExtra("avatar", avatar)
                        .putExtra("nickname", nickname)
                .putExtra("type",post.getType()).
        putExtra("tittle",post.getTitle()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Must match mPosts so that get(position) in onBindViewHolder stays in range.
        return mPosts.size();
    }
}
