/*
 * Shows one post passed in through the launching intent's string extras, pages through its replies
 * and sends a new reply. onCreate fills the header from the extras and starts loading page 1. The
 * swipe list's refresh and load-more gestures call loadReplies, whose callbacks replace or extend
 * mReplies and turn the gestures back on. reply posts the edit box's text and re-enables its
 * button when the request ends. Every subscription goes into mDisposables, which onDestroy
 * disposes.
 */
package com.zenroro.beautify.ui.activity.interaction;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenroro.beautify.R;
import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.bean.Post;
import com.zenroro.beautify.mvp.data.RepliesData;
import com.zenroro.beautify.mvp.data.ThreadData;
import com.zenroro.beautify.ui.BaseActivity;
import com.zenroro.beautify.util.LogicUtils;
import com.zenroro.beautify.widget.SwipeRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class InteractionDetailsActivity extends BaseActivity {
    /**
     * The page most recently requested. onLoadMore increments it before asking, and a failed load
     * rewinds it from the number of replies shown.
     */
    private int page = 1;
    private final int COUNT = 15;
    private final int PAGE = 1;
    @BindView(R.id.iv_post_avatar)
    ImageView mIvPostAvatar;
    @BindView(R.id.tv_post_name)
    TextView mTvPostName;
    @BindView(R.id.tv_post_time)
    TextView mTvPostTime;
    @BindView(R.id.tv_post_content)
    TextView mTvPostContent;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.srv_reply)
    SwipeRecyclerView mSrvReply;
    @BindView(R.id.edt_reply)
    EditText mEdtReply;
    @BindView(R.id.tv_reply)
    TextView mTvReply;
    @BindView(R.id.ll_reply)
    LinearLayout mLlReply;
    private List<Post.Reply> mReplies = new ArrayList<>();
    private ReplyAdapter mReplyAdapter;
    /** The screen's requests, disposed with it so no answer reaches a destroyed screen. */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * All are read from intent extras in onCreate; thread_id is also sent with every reply
     * request.
     */
    private String thread_id, content, created_at, avatar, nickname, type, tittle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interaction_details);
        ButterKnife.bind(this);
        thread_id = getIntent().getStringExtra("thread_id");
        content = getIntent().getStringExtra("content");
        created_at = getIntent().getStringExtra("created_at");
        avatar = getIntent().getStringExtra("avatar");
        nickname = getIntent().getStringExtra("nickname");
        type = getIntent().getStringExtra("type");
        tittle = getIntent().getStringExtra("tittle");
        mTvPostContent.setText(content);
        // Type "1" shows the author's name and avatar; any other value shows the tittle extra with
        // the launcher icon.
        if (type.equals("1")) {
            mTvPostName.setText(nickname);
            Glide.with(mContext).load(avatar).into(mIvPostAvatar);
        } else {
            mTvPostName.setText(tittle);
            Glide.with(mContext).load(R.mipmap.ic_launcher).into(mIvPostAvatar);
        }
        mTvPostTime.setText(created_at);
        mSrvReply.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext));
        mSrvReply.getRecyclerView().setHasFixedSize(true);
        mSrvReply.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from the first page and turns load-more off until the answer or
                // a failure turns it back on, so the two requests do not overlap.
                page = PAGE;
                mSrvReply.setLoadMoreEnable(false);
                loadReplies(page, COUNT, thread_id);
            }

            @Override
            public void onLoadMore() {
                // Refresh stays off while the next page loads; onNext or onError turns it back on.
                page = page + 1;
                mSrvReply.setRefreshEnable(false);
                loadReplies(page, COUNT, thread_id);
            }
        });
        loadReplies(PAGE, COUNT, thread_id);
    }

    /**
     * The page parameter shadows the field and is final, so the callbacks compare against the page
     * this call asked for, not whatever the field holds when the answer arrives.
     */
    public void loadReplies(final int page, int count, String thread_id) {
        ApiServiceManager.replies(page, count, thread_id).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<RepliesData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(RepliesData replyData) {
                        // Both gestures come back on for any answer; the branches below turn
                        // load-more off again when a page is short.
                        mSrvReply.setLoadMoreEnable(true);
                        mSrvReply.setRefreshEnable(true);
                        // Compares with the literal 1, which equals PAGE: the first page replaces
                        // the list, and later pages append to it.
                        if (page == 1) {
                            mReplies.clear();
                            mReplies.addAll(replyData.getResult());
                            mSrvReply.setRefreshing(false);
                            // An empty first page returns before any adapter is made; an adapter made
                            // by an earlier page is told the list is now empty.
                            if (mReplies.size() < 1) {
                                if (mReplyAdapter != null) {
                                    mReplyAdapter.notifyDataSetChanged();
                                }
                                return;
                            }
                            // A first page shorter than COUNT means there is nothing more; 9
                            // replies mark the list complete and keep load-more off.
                            if (mReplies.size() < COUNT) {
                                mSrvReply.complete();
                                mSrvReply.setLoadMoreEnable(false);
                            }
                            // The adapter is made once, on the first non-empty first page, over
                            // the same mReplies list that later loads change in place.
                            if (mReplyAdapter == null) {
                                mReplyAdapter = new ReplyAdapter(mReplies);
                                mSrvReply.setAdapter(mReplyAdapter);
                            } else {
                                mReplyAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A later page shorter than COUNT ends paging; a full page of 15
                            // leaves load-more on for the next page.
                            if (replyData.getResult().size() < COUNT) {
                                mSrvReply.complete();
                                mSrvReply.setLoadMoreEnable(false);
                            }
                            mSrvReply.stopLoadingMore();
                            mReplies.addAll(replyData.getResult());
                            mReplyAdapter.notifyDataSetChanged();
                        }
                    }

                    // For example, with 30 replies shown, a failed load of page 3 sets the counter
                    // to 2, so the next load-more asks for page 3 again; with 0 replies shown the
                    // counter falls back to 1.
                    @Override
                    public void onError(Throwable e) {
                        // The next load asks again for the page that failed: the counter goes back
                        // to the full pages shown. Spinners stop and both gestures come back,
                        // load-more unless a short page has ended the list.
                        InteractionDetailsActivity.this.page = Math.max(PAGE, mReplies.size() / COUNT);
                        mSrvReply.setRefreshing(false);
                        mSrvReply.stopLoadingMore();
                        mSrvReply.setRefreshEnable(true);
                        // A count that is a multiple of COUNT may have more behind it: 45 replies
                        // keep load-more on, and 38 keep it off. An empty list counts as a
                        // multiple.
                        mSrvReply.setLoadMoreEnable(mReplies.size() % COUNT == 0);
                        toast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing before the super call cancels pending loads and replies; a subscription added
        // afterwards to the disposed container is disposed at once.
        mDisposables.dispose();
        super.onDestroy();
    }

    @Override
    protected void toolBarSettings() {
        super.toolBarSettings();
        mTvTitle.setText("详情");
    }


    @OnClick(R.id.tv_reply)
    public void onViewClicked() {
        reply();
    }

    /**
     * Login is checked before the text, so a logged-out user sees the login toast even with an
     * empty box.
     */
    private void reply() {
        if (!LogicUtils.isLogin(mContext)) {
            toast("请先登录");
            return;
        }
        // The text is trimmed, so a box holding only spaces counts as empty and sends nothing.
        String content = mEdtReply.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            toast("请输入内容");
            return;
        }
        // Off while the request runs, so a second tap does not send the reply again.
        mTvReply.setEnabled(false);
        ApiServiceManager.reply(thread_id, content).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ThreadData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(ThreadData threadData) {
                        // The box is cleared only on success; on failure the text stays for
                        // another try and only the button comes back.
                        toast("回复成功，请等待审核！");
                        mEdtReply.setText("");
                        mTvReply.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mTvReply.setEnabled(true);
                        toast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
