package com.zenroro.beautify.ui.activity.interaction;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenroro.beautify.R;
import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.bean.Post;
import com.zenroro.beautify.mvp.data.ThreadsData;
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

/**
 * Paged list of posts. The "type" extra picks the feed; only type 1 shows the publish button.
 */
public class InteractionActivity extends BaseActivity {
    /**
     * page is the last page requested, or after a failure the last page shown. PAGE is the first
     * page number and COUNT the page size. A page shorter than COUNT is taken as the last one.
     */
    private int page = 1;
    private final int COUNT = 15;
    private final int PAGE = 1;
    @BindView(R.id.swipe_recycle_feed_back)
    SwipeRecyclerView mSwipeRecycleFeedBack;
    @BindView(R.id.tv_error)
    TextView mTvError;
    @BindView(R.id.fab_publish)
    FloatingActionButton mFabPublish;
    private int type = 1; //1为交友互动 2为官方公告
    private List<Post> mPosts = new ArrayList<>();
    private PostAdapter mPostAdapter;
    /** The screen's requests, disposed with it so no answer reaches a destroyed screen. */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interaction);
        ButterKnife.bind(this);
        // Falls back to 1 when the extra is absent.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            mFabPublish.setVisibility(View.VISIBLE);
            mTvTitle.setText("交友互动");
        } else {
            mTvTitle.setText("官方公告");
            mFabPublish.setVisibility(View.GONE);
        }
        mSwipeRecycleFeedBack.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext));
        mSwipeRecycleFeedBack.getRecyclerView().setHasFixedSize(true);
        mSwipeRecycleFeedBack.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = PAGE;
                // Load-more is turned off while a refresh runs, so the two requests don't overlap.
                // The response or a failure turns both back on.
                mSwipeRecycleFeedBack.setLoadMoreEnable(false);
                loadPosts(page, COUNT, type);
            }

            @Override
            public void onLoadMore() {
                // The field is bumped before the request. Refresh stays off until the page arrives
                // or fails.
                page = page + 1;
                mSwipeRecycleFeedBack.setRefreshEnable(false);
                loadPosts(page, COUNT, type);
            }
        });
        loadPosts(PAGE, COUNT, type);
    }

    public void loadPosts(final int page, int count, int type) {
        ApiServiceManager.threads(page, count, type).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ThreadsData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(ThreadsData threadsData) {
                        // An empty result too stops the spinners and re-enables the gestures: an
                        // empty first page empties the list, an empty later page ends paging.
                        if (threadsData.getResult() != null) {
                            mSwipeRecycleFeedBack.setLoadMoreEnable(true);
                            mSwipeRecycleFeedBack.setRefreshEnable(true);
                            // This page is the value passed to the request, not the field. A
                            // response is therefore handled by the page it asked for.
                            if (page == 1) {
                                mPosts.clear();
                                mPosts.addAll(threadsData.getResult());
                                mSwipeRecycleFeedBack.setRefreshing(false);
                                if (mPosts.size() < 1) {
                                    if (mPostAdapter != null) {
                                        mPostAdapter.notifyDataSetChanged();
                                    }
                                    return;
                                }
                                // A short first page ends paging. For example, 10 posts with COUNT
                                // 15 turns load-more off.
                                if (mPosts.size() < COUNT) {
                                    mSwipeRecycleFeedBack.complete();
                                    mSwipeRecycleFeedBack.setLoadMoreEnable(false);
                                }
                                // The adapter is built on the first non-empty first page and then
                                // reused; it is given mPosts itself.
                                if (mPostAdapter == null) {
                                    mPostAdapter = new PostAdapter(mContext, mPosts);
                                    mSwipeRecycleFeedBack.setAdapter(mPostAdapter);
                                } else {
                                    mPostAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // Later pages append, and this relies on the adapter made by page
                                // 1. A page under COUNT stops further loading.
                                if (threadsData.getResult().size() < COUNT) {
                                    mSwipeRecycleFeedBack.complete();
                                    mSwipeRecycleFeedBack.setLoadMoreEnable(false);
                                }
                                mSwipeRecycleFeedBack.stopLoadingMore();
                                mPosts.addAll(threadsData.getResult());
                                mPostAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The next load asks again for the page that failed: the counter goes back
                        // to the full pages shown. Spinners stop and both gestures come back,
                        // load-more unless a short page has ended the list.
                        InteractionActivity.this.page = Math.max(PAGE, mPosts.size() / COUNT);
                        mSwipeRecycleFeedBack.setRefreshing(false);
                        mSwipeRecycleFeedBack.stopLoadingMore();
                        mSwipeRecycleFeedBack.setRefreshEnable(true);
                        mSwipeRecycleFeedBack.setLoadMoreEnable(mPosts.size() % COUNT == 0);
                        toast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        mDisposables.dispose();
        super.onDestroy();
    }

    @Override
    protected void toolBarSettings() {
        super.toolBarSettings();
        mIvLeft.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.fab_publish)
    public void onViewClicked() {
        // Publishing needs a logged-in user.
        if (!LogicUtils.isLogin(mContext)) {
            toast("请先登录");
            return;
        }
        startActivity(new Intent(mContext, PublishPostActivity.class));
    }
}
