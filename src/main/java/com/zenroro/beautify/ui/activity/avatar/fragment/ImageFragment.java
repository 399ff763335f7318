/*
 * Shows a paged grid of images for one category, loaded from a remote API and extended as the user
 * scrolls. newInstance puts cate_id and type into the arguments, and the overridden setArguments
 * copies them into fields that every later load reads. The pull-to-refresh and load-more gestures
 * of the SwipeRecyclerView both call loadBackgrounds, whose Observer replaces or extends mImages
 * on the main thread and creates the ImageAdapter on the first non-empty first page. Requests live
 * in mDisposables and are cleared with the view, while mImages and the adapter stay with the
 * fragment so a new view can show them again.
 */
package com.zenroro.beautify.ui.activity.avatar.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.zenroro.beautify.R;
import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.bean.Image;
import com.zenroro.beautify.mvp.data.ImageData;
import com.zenroro.beautify.ui.activity.avatar.BaseImageFragment;
import com.zenroro.beautify.ui.activity.avatar.ImageAdapter;
import com.zenroro.beautify.widget.SwipeRecyclerView;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ImageFragment extends BaseImageFragment {
    @BindView(R.id.srv_image)
    SwipeRecyclerView mSrvImage;

    /**
     * Copied from the arguments by setArguments; cate_id is passed to the API and type chooses the
     * service in loadBackgrounds.
     */
    private String cate_id = null;
    private String type = null;
    /**
     * Page the next request asks for: onRefresh resets it to PAGE, onLoadMore increments it before
     * the request, and onError rolls it back.
     */
    private int page = 1;
    /**
     * A page with fewer than COUNT results is taken as the end of the list, so load-more is
     * switched off.
     */
    private final int COUNT = 21;//每页加载图片数量
    private final int PAGE = 1;//默认第一页
    /**
     * Kept across onDestroyView; the adapter is built on this list, and each change to it is
     * followed by a notify call.
     */
    private List<Image> mImages = new ArrayList<>();
    private ImageAdapter mImageAdapter;
    /** The grid's requests, dropped with the view so no answer reaches views or context gone. */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Set in onCreateView; onDestroyView unbinds it, which nulls mSrvImage, and that null is what
     * onNext checks.
     */
    Unbinder unbinder;

    /**
     * Runs inside newInstance, so cate_id and type are known before any view exists.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        cate_id = args.getString("cate_id");
        type = args.getString("type");

        Logger.e(cate_id);
        Logger.e(type);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_image, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        Logger.e(cate_id);
        // Being the first page, its result goes through the replace branch of onNext.
        loadBackgrounds(PAGE, COUNT, cate_id, type);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With a span count of 3 and every position spanning 3, each image fills a whole row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 3;
            }
        });
        mSrvImage.getRecyclerView().setLayoutManager(gridLayoutManager);
        mSrvImage.getRecyclerView().setHasFixedSize(true);
        mSrvImage.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // A refresh disables load-more, and load-more disables refresh, so only one kind
                // of request runs at a time. onNext and onError turn both back on.
                page = PAGE;
                mSrvImage.setLoadMoreEnable(false);
                loadBackgrounds(page, COUNT, cate_id, type);
            }

            @Override
            public void onLoadMore() {
                page++;
                mSrvImage.setRefreshEnable(false);
                loadBackgrounds(page, COUNT, cate_id, type);
            }
        });

        // While the list moves, Glide requests are paused and the adapter is told it is scrolling;
        // when it settles both are undone, so images load only after scrolling stops.
        mSrvImage.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mImageAdapter == null || mContext == null) {
                        return;
                    }
                    mImageAdapter.setScrolling(false);
                    Glide.with(getContext()).resumeRequests();

                } else {
                    if (mImageAdapter == null || mContext == null) {
                        return;
                    }
                    Glide.with(getContext()).pauseRequests();
                    mImageAdapter.setScrolling(true);
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // A view made again for this fragment shows the list the fragment kept.
        if (mImageAdapter != null) {
            mSrvImage.setAdapter(mImageAdapter);
        }
    }

    /**
     * 获取图片列表
     *
     * @param page
     * @param count
     */
    public void loadBackgrounds(int page, int count, String cate_id, String type) {
        Observable<ImageData> observable;
        // Type "1" gives qqheadimgs, anything else qqwallpapers; both take the same page, count
        // and category.
        if (type.equals("1")) {
            observable = ApiServiceManager.qqheadimgs(page, count, cate_id);
        } else {
            observable = ApiServiceManager.qqwallpapers(page, count, cate_id);
        }
        // Network work runs on the io scheduler and results arrive on the main thread, where the
        // views are touched; each subscription goes into mDisposables so onDestroyView can cancel
        // it.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ImageData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(ImageData imageData) {
                        // No views, no update: onDestroyView unbinds them (and drops the
                        // requests).
                        if (mSrvImage == null) {
                            return;
                        }
                        mSrvImage.setLoadMoreEnable(true);
                        mSrvImage.setRefreshEnable(true);
                        // Old size, taken before the list changes: with 21 images shown and a page
                        // of 21 more, notifyItemRangeInserted(21, 21) covers positions 21 to 41.
                        int pos = mImages.size();
                        // page here is the parameter of loadBackgrounds, the page this answer
                        // belongs to, not the field that a later gesture may already have moved.
                        if (page == PAGE) {
                            mImages.clear();
                            mImages.addAll(imageData.getResult());
                            mSrvImage.setRefreshing(false);

                            // An empty first page leaves no items; the adapter, if one exists, is
                            // refreshed to show the empty list, and none is created.
                            if (mImages.size() < 1) {
                                if (mImageAdapter != null) {
                                    mImageAdapter.notifyDataSetChanged();
                                }
                                return;
                            }
                            // Example: a first page of 15 images is under 21, so the list is
                            // marked complete and load-more stays off.
                            if (mImages.size() < COUNT) {
                                mSrvImage.complete();
                                mSrvImage.setLoadMoreEnable(false);
                            }

                            if (mImageAdapter == null) {
                                mImageAdapter = new ImageAdapter(mImages);
                                mSrvImage.setAdapter(mImageAdapter);
                            } else {
                                // the list was replaced, not appended to
                                mImageAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Same end-of-list test for later pages, made on the page received
                            // rather than on the whole list.
                            if (imageData.getResult().size() < COUNT) {
                                mSrvImage.complete();
                                mSrvImage.setLoadMoreEnable(false);
                            }
                            mSrvImage.stopLoadingMore();
                            mImages.addAll(imageData.getResult());
                            mImageAdapter.notifyItemRangeInserted(pos, imageData.getResult().size());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The next load asks again for the page that failed: the counter goes back
                        // to the full pages shown. Spinners stop and both gestures come back,
                        // load-more unless a short page has ended the list.
                        ImageFragment.this.page = Math.max(PAGE, mImages.size() / COUNT);
                        mSrvImage.setRefreshing(false);
                        mSrvImage.stopLoadingMore();
                        mSrvImage.setRefreshEnable(true);
                        mSrvImage.setLoadMoreEnable(mImages.size() % COUNT == 0);
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear, not dispose: the fragment may get a new view that loads again.
        mDisposables.clear();
        unbinder.unbind();
    }

    /**
     * Goes through setArguments, so the overridden setArguments fills cate_id and type at once.
     */
    public static ImageFragment newInstance(String cate_id, String type) {
        ImageFragment imageFragment = new ImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cate_id", cate_id);
        bundle.putString("type", type);
        imageFragment.setArguments(bundle);

        return imageFragment;
    }
}
