/*
 * Shows a paged list of card background images, fifteen per page, and opens a picture screen when
 * an item is clicked. onCreate connects the swipe list's refresh and load-more gestures to
 * loadBackgrounds. That method requests one page on an IO thread and handles the answer on the
 * main thread. The page field and the shared mQqcardimgses list tie these calls together: page 1
 * replaces the list and later pages append to it. Item clicks arrive as bus events, received only
 * between onStart and onStop.
 */
package com.zenroro.beautify.ui.activity.cardbackgraound;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenroro.beautify.R;
import com.zenroro.beautify.adapter.CardAdapter;
import com.zenroro.beautify.event.CardItemClickEvent;
import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.bean.Qqcardimgs;
import com.zenroro.beautify.mvp.data.QqcardimgsData;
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

public class CardBackgroundActivity extends BaseActivity{

    @BindView(R.id.srv_card)
    SwipeRecyclerView mSrvCard;

    /**
     * Holds every row shown so far; a page-1 answer clears and refills it, and later pages append
     * to it.
     */
    private List<Qqcardimgs> mQqcardimgses = new ArrayList<>();
    private CardAdapter mCardAdapter;
    /**
     * Number of the page last asked for. onRefresh resets it to PAGE, onLoadMore adds PAGE to it,
     * and onError winds it back.
     */
    private int page = 1;
    /**
     * Page size; an answer shorter than this marks the end of the list.
     */
    private final int COUNT = 15;
    /**
     * First page number, and also the step from one page to the next.
     */
    private final int PAGE = 1;
    /** The screen's requests, disposed with it so no answer reaches a destroyed screen. */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card);
        ButterKnife.bind(this);
        mSrvCard.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext));
        mSrvCard.getRecyclerView().setHasFixedSize(true);
        mSrvCard.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = PAGE;
                // Load-more stays off while page 1 reloads, so no later page is appended while the
                // list is being replaced; onNext or onError turns it back on.
                mSrvCard.setLoadMoreEnable(false);
                loadBackgrounds(page, COUNT);
            }

            @Override
            public void onLoadMore() {
                page += PAGE;
                // Refresh stays off while a later page loads. onNext or onError turns both gestures
                // back on.
                mSrvCard.setRefreshEnable(false);
                loadBackgrounds(page, COUNT);
            }
        });
        // Initial load of page 1 when the screen is created, without the refresh gesture.
        loadBackgrounds(page, COUNT);
    }

    /**
     * The page parameter shadows the field, so the branch in onNext uses the number this request
     * asked for, not whatever the field holds when the answer arrives.
     */
    public void loadBackgrounds(final int page, int count) {
        ApiServiceManager.qqcardimgs(page, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QqcardimgsData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(QqcardimgsData qqcardimgsData) {
                        mSrvCard.setLoadMoreEnable(true);
                        mSrvCard.setRefreshEnable(true);
                        // Page 1 replaces the list. For example, a first page of 9 rows is below
                        // COUNT of 15, so the list is marked complete and load-more is turned off
                        // again.
                        if (page == PAGE) {
                            mQqcardimgses.clear();
                            mQqcardimgses.addAll(qqcardimgsData.getResult());
                            mSrvCard.setRefreshing(false);
                            // An empty first page creates no adapter; an adapter made by an earlier
                            // page is told the list is now empty.
                            if (!(mQqcardimgses.size() < 1)) {
                                if (mQqcardimgses.size() < COUNT) {
                                    mSrvCard.complete();
                                    mSrvCard.setLoadMoreEnable(false);
                                }

                                if (mCardAdapter == null) {
                                    mCardAdapter = new CardAdapter(mQqcardimgses);
                                    mSrvCard.setAdapter(mCardAdapter);
                                } else {
                                    mCardAdapter.notifyDataSetChanged();
                                }
                            } else if (mCardAdapter != null) {
                                mCardAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Later pages append. A page of fewer than 15 rows, for example 7,
                            // ends the list.
                            if (qqcardimgsData.getResult().size() < COUNT) {
                                mSrvCard.complete();
                                mSrvCard.setLoadMoreEnable(false);
                            }
                            mSrvCard.stopLoadingMore();
                            mQqcardimgses.addAll(qqcardimgsData.getResult());
                            mCardAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The next load asks again for the page that failed: the counter goes back
                        // to the full pages shown. Spinners stop and both gestures come back,
                        // load-more unless a short page has ended the list.
                        CardBackgroundActivity.this.page = Math.max(PAGE, mQqcardimgses.size() / COUNT);
                        mSrvCard.setRefreshing(false);
                        mSrvCard.stopLoadingMore();
                        mSrvCard.setRefreshEnable(true);
                        mSrvCard.setLoadMoreEnable(mQqcardimgses.size() % COUNT == 0);
                        toast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing before super cancels the screen's pending requests as it goes away.
        mDisposables.dispose();
        super.onDestroy();
    }

    @Override
    protected void toolBarSettings() {
        super.toolBarSettings();
        mTvTitle.setText(R.string.qq_card_bg);
        mIvLeft.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while the screen is visible, so click events posted while it is stopped
        // are not handled here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread and opens the picture screen, passing the clicked item's picture
     * under CARD_PICTURE.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemClick(CardItemClickEvent event) {
        startActivity(new Intent(mContext, CardPictureActivity.class)
                .putExtra(CardConfig.CARD_PICTURE, event.getPicture()));
    }
}
