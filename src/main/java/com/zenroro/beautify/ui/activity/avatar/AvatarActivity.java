/*
 * Shows a paged list of featured items, avatars when the "type" extra is "1" and wallpapers
 * otherwise, and lets the user pull to refresh or scroll to load more. The first display and both
 * gestures call loadBackgrounds. It picks the endpoint from type and hands each page, on the main
 * thread, to one observer. That observer shares the page counter, the item list and the adapter
 * with the gesture listeners: page 1 replaces the list, later pages append to it, and a page
 * shorter than COUNT stops further loading. A scroll listener pauses image loading while the list
 * moves, and the sort button opens AvatarSortActivity with the same type.
 */
package com.zenroro.beautify.ui.activity.avatar;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenroro.beautify.R;
import com.zenroro.beautify.adapter.FeaturedAdapter;
import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.bean.QqheadimgsHot;
import com.zenroro.beautify.mvp.data.QqheadimgsHotData;
import com.zenroro.beautify.ui.BaseActivity;
import com.zenroro.beautify.widget.SwipeRecyclerView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AvatarActivity extends BaseActivity {
  @BindView(R.id.srv_avatar)
  SwipeRecyclerView mSrvAvatar;

  /**
   * The adapter is built on this same list, so each update changes it in place and then notifies
   * the adapter.
   */
  private List<QqheadimgsHot> mQqheadimgsHots = new ArrayList<>();
  private FeaturedAdapter mFeaturedAdapter;

  /**
   * Page to request next: onRefresh resets it to PAGE, onLoadMore raises it by one, and onError
   * winds it back.
   */
  private int page = 1;
  /**
   * Items asked for per page; a page with fewer than this many marks the end of the list.
   */
  private final int COUNT = 8;
  /**
   * Number of the first page; a response for this page replaces the list instead of appending to
   * it.
   */
  private final int PAGE = 1;
  /**
   * Set from the intent in onCreate: "1" selects the avatar endpoints and title, any other value
   * the wallpaper ones. It is also passed to the adapter and to the sort screen.
   */
  private String type = "";
  /** The list's requests, disposed with the screen so no answer reaches a destroyed screen. */
  private final CompositeDisposable mDisposables = new CompositeDisposable();

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_avatar);
    ButterKnife.bind(this);
    type = getIntent().getStringExtra("type");
    if (type.equals("1")) {
      mTvTitle.setText("头像精选");
    } else {
      mTvTitle.setText("壁纸精选");
    }

    mSrvAvatar.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext));
    mSrvAvatar.getRecyclerView().setHasFixedSize(true);
    // Each direction disables the other while its request runs. The response turns both back on,
    // and so does a failure.
    mSrvAvatar.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
      @Override public void onRefresh() {
        page = PAGE;
        mSrvAvatar.setLoadMoreEnable(false);
        loadBackgrounds(page, COUNT);
      }

      @Override public void onLoadMore() {
        page += 1;
        mSrvAvatar.setRefreshEnable(false);
        loadBackgrounds(page, COUNT);
      }
    });

    // While the list moves, image requests are paused and the adapter is told it is scrolling;
    // both resume once the list settles at idle. The null checks cover scroll events that come
    // before the first page has built the adapter.
    mSrvAvatar.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          if (mFeaturedAdapter == null || mContext == null) return;
          mFeaturedAdapter.setScrolling(false);
          Glide.with(mContext).resumeRequests();
        } else {
          if (mFeaturedAdapter == null || mContext == null) return;
          mFeaturedAdapter.setScrolling(true);
          Glide.with(mContext).pauseRequests();
        }
        super.onScrollStateChanged(recyclerView, newState);
      }
    });

    // The first load asks for page 1 without disabling either gesture.
    loadBackgrounds(page, COUNT);
  }

  /**
   * 获取相册列表
   */
  public void loadBackgrounds(final int page, int count) {
    // The page parameter shadows the field, so the branches below test the page that was
    // requested, not the counter as it may have changed since.
    Observable<QqheadimgsHotData> observable;
    if (type.equals("1")) {
      observable = ApiServiceManager.qqheadimgsHot(page, count);
    } else {
      observable = ApiServiceManager.qqwallpapersHot(page, count);
    }
    // The request runs on the io scheduler and its result arrives on the main thread, where the
    // views and the list may be touched.
    observable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<QqheadimgsHotData>() {
          @Override public void onSubscribe(Disposable d) {
            // Kept so that onDestroy can cancel it.
            mDisposables.add(d);
          }

          @Override public void onNext(QqheadimgsHotData qqheadimgsHotData) {
            // A non-zero error code fails the request as onError does. The list stays as it was.
            if (qqheadimgsHotData.getError_code() != 0) {
              onError(new Throwable(qqheadimgsHotData.getError()));
            } else {
              // Success turns both gestures back on before the branches below may switch load-more
              // off again.
              mSrvAvatar.setLoadMoreEnable(true);
              mSrvAvatar.setRefreshEnable(true);
              // Page 1, from the first load or a refresh, replaces the list: a refresh after 24
              // items were shown leaves only the 8 new ones.
              if (page == PAGE) {
                AvatarActivity.this.mQqheadimgsHots.clear();
                AvatarActivity.this.mQqheadimgsHots.addAll(qqheadimgsHotData.getResult());
                mSrvAvatar.setRefreshing(false);
                // An empty first page stops here, before any adapter is created; an adapter made
                // by an earlier page is told the list is now empty.
                if (mQqheadimgsHots.size() < 1) {
                  if (mFeaturedAdapter != null) mFeaturedAdapter.notifyDataSetChanged();
                  return;
                }
                // A short page, such as 5 items of 8, means there is no later page, so complete()
                // is called and load-more is switched off.
                if (mQqheadimgsHots.size() < COUNT) {
                  mSrvAvatar.complete();
                  mSrvAvatar.setLoadMoreEnable(false);
                }
                // The adapter is created by the first non-empty page and reused afterwards, since
                // it holds the same list.
                if (mFeaturedAdapter == null) {
                  mFeaturedAdapter = new FeaturedAdapter(mQqheadimgsHots, type);
                  mSrvAvatar.setAdapter(mFeaturedAdapter);
                } else {
                  mFeaturedAdapter.notifyDataSetChanged();
                }
              } else {
                // Later pages are appended; a null result leaves the list unchanged.
                List<QqheadimgsHot> qqheadimgsHots = qqheadimgsHotData.getResult();
                if (qqheadimgsHots == null) return;
                if (qqheadimgsHots.size() < COUNT) {
                  mSrvAvatar.complete();
                  mSrvAvatar.setLoadMoreEnable(false);
                }
                mSrvAvatar.stopLoadingMore();
                AvatarActivity.this.mQqheadimgsHots.addAll(qqheadimgsHotData.getResult());
                mFeaturedAdapter.notifyDataSetChanged();
              }
            }
          }

          @Override public void onError(Throwable e) {
            // The next load asks again for the page that failed: the counter goes back to the
            // full pages shown. Spinners stop and both gestures come back, load-more unless a
            // short page has ended the list.
            AvatarActivity.this.page = Math.max(PAGE, mQqheadimgsHots.size() / COUNT);
            mSrvAvatar.setRefreshing(false);
            mSrvAvatar.stopLoadingMore();
            mSrvAvatar.setRefreshEnable(true);
            mSrvAvatar.setLoadMoreEnable(mQqheadimgsHots.size() % COUNT == 0);
            toast(e.getMessage());
          }

          @Override public void onComplete() {

          }
        });
  }

  @Override protected void onDestroy() {
    mDisposables.dispose();
    super.onDestroy();
  }

  @Override protected void toolBarSettings() {
    super.toolBarSettings();
    mTvTitle.setText(R.string.avatar);
    mIvLeft.setVisibility(View.VISIBLE);
    mTvRight.setVisibility(View.VISIBLE);
    mTvRight.setText(R.string.sort);
    mTvRight.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Passes type on, so the sort screen loads the categories of the same kind.
        startActivity(
            new Intent(mContext, AvatarSortActivity.class).putExtra("type", type));
      }
    });
  }
}
