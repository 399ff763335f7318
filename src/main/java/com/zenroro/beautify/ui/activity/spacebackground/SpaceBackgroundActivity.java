/*
 * Fetches background pictures page by page from ApiServiceManager and shows them in a
 * SwipeRecyclerView: pull-to-refresh reloads from the first page, and load-more appends the next
 * one. Every request goes through loadBackgrounds, whose observer runs on the main thread and
 * updates the shared list, the page counter and the widget's refresh and load-more switches. Item
 * clicks arrive as SpaceItemClickEvent over EventBus while the screen is between onStart and
 * onStop. Each click opens SpacePictureActivity with the event's picture under
 * SpaceConfig.SPACE_PICTURE. Pending requests are disposed in onDestroy.
 */
package com.zenroro.beautify.ui.activity.spacebackground;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenroro.beautify.R;
import com.zenroro.beautify.adapter.SpaceAdapter;
import com.zenroro.beautify.event.SpaceItemClickEvent;
import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.bean.Qzonebackgrounds;
import com.zenroro.beautify.mvp.data.QzonebackgroundsData;
import com.zenroro.beautify.ui.BaseActivity;
import com.zenroro.beautify.widget.SwipeRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>QQ空间背景<p/>
 */
public class SpaceBackgroundActivity extends BaseActivity {

    /**
     * Assigned by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R.id.srv_space)
    SwipeRecyclerView mSrvSpace;
    /**
     * Passed to SpaceAdapter once. Afterwards it is only cleared and appended in place, each time
     * followed by notifyDataSetChanged.
     */
    private List<Qzonebackgrounds> mQzonebackgroundses = new ArrayList<>();
    /**
     * Created by the first non-empty first page; later pages only notify it.
     */
    private SpaceAdapter mSpaceAdapter;
    /**
     * Page last requested, or after a failure the last page shown. Pages start at PAGE (1); refresh
     * resets to it and load-more increments it before requesting.
     */
    private int page = 1;
    /**
     * Page size; a page returning fewer items than this is taken as the end of the list.
     */
    private final int COUNT = 15;
    /**
     * First page number; onNext compares the requested page with it to choose between replacing
     * and appending.
     */
    private final int PAGE = 1;
    /** The screen's requests, disposed with it so no answer reaches a destroyed screen. */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space);
        ButterKnife.bind(this);

        mSrvSpace.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext));
        mSrvSpace.getRecyclerView().setHasFixedSize(true);
        mSrvSpace.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Load-more is off during a refresh so a next-page request can't start from a
                // reset counter; onNext or onError turns it back on.
                page = PAGE;
                mSrvSpace.setLoadMoreEnable(false);
                loadBackgrounds(page, COUNT);
            }

            @Override
            public void onLoadMore() {
                page++;
                // Refresh is off while a load-more request is in flight; onNext or onError turns it
                // back on.
                mSrvSpace.setRefreshEnable(false);
                loadBackgrounds(page, COUNT);
            }
        });

        // The first load uses PAGE directly; the page field already starts at the same value.
        loadBackgrounds(PAGE, COUNT);
    }

    /**
     * 请求空间背景图
     *
     * @param page  页码
     * @param count 每页数量
     */
    public void loadBackgrounds(final int page, int count) {
        // The request runs on the io scheduler and answers on the main thread, so the observer can
        // touch views and the list directly. Its checks use the requested page parameter, which
        // shadows the field.
        ApiServiceManager
                .qzonebackgrounds(page, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QzonebackgroundsData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(QzonebackgroundsData qzonebackgroundsData) {
                        mSrvSpace.setLoadMoreEnable(true);
                        mSrvSpace.setRefreshEnable(true);
                        // First page: the contents are replaced. For example, a refresh returning
                        // 10 items (fewer than 15) marks the list complete and keeps load-more
                        // off.
                        if (page == PAGE) {
                            mQzonebackgroundses.clear();
                            mQzonebackgroundses.addAll(qzonebackgroundsData.getResult());
                            mSrvSpace.setRefreshing(false);
                            // An empty first page leaves the list empty and creates no adapter; an
                            // adapter made by an earlier page is told the list is now empty.
                            if (mQzonebackgroundses.size() >= 1) {
                                if (mQzonebackgroundses.size() < COUNT) {
                                    mSrvSpace.complete();
                                    mSrvSpace.setLoadMoreEnable(false);
                                }

                                if (mSpaceAdapter == null) {
                                    mSpaceAdapter = new SpaceAdapter(mQzonebackgroundses);
                                    mSrvSpace.setAdapter(mSpaceAdapter);
                                } else {
                                    mSpaceAdapter.notifyDataSetChanged();
                                }
                            } else if (mSpaceAdapter != null) {
                                mSpaceAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Later page: the results are appended. For example, page 3 returning
                            // 7 items ends the list and disables load-more.
                            if (qzonebackgroundsData.getResult().size() < COUNT) {
                                mSrvSpace.complete();
                                mSrvSpace.setLoadMoreEnable(false);
                            }

                            mSrvSpace.stopLoadingMore();
                            mQzonebackgroundses.addAll(qzonebackgroundsData.getResult());
                            mSpaceAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The next load asks again for the page that failed: the counter goes back
                        // to the full pages shown. Spinners stop and both gestures come back,
                        // load-more unless a short page has ended the list.
                        SpaceBackgroundActivity.this.page = Math.max(PAGE, mQzonebackgroundses.size() / COUNT);
                        mSrvSpace.setRefreshing(false);
                        mSrvSpace.stopLoadingMore();
                        mSrvSpace.setRefreshEnable(true);
                        // Example: 22 items gives 22 % 15 = 7, so load-more stays off; 30 items
                        // gives 0, so it comes back.
                        mSrvSpace.setLoadMoreEnable(mQzonebackgroundses.size() % COUNT == 0);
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
        mTvTitle.setText(R.string.qq_space_bg);
        mIvLeft.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while started; the unregister in onStop keeps the pair balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemClick(SpaceItemClickEvent event) {
        // SpacePictureActivity reads the extra back under the same key.
        startActivity(new Intent(mContext, SpacePictureActivity.class)
                        .putExtra(SpaceConfig.SPACE_PICTURE, event.getPicture())
        );
    }
}
