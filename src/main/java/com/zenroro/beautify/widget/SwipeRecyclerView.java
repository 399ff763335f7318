/*
 * Builds its own SwipeRefreshLayout holding a RecyclerView and reports both gestures through one
 * OnLoadListener. The caller's adapter is wrapped so that one extra row after its items holds a
 * TextView footer. A downward scroll that brings that footer into view starts one load more, and
 * no other starts until stopLoadingMore or complete clears the loading flag. complete marks the
 * end of the list, so loads stay off until setLoadMoreEnable(true) resets it. setAdapter adapts
 * spans only for a GridLayoutManager already set on getRecyclerView(), so the layout manager must
 * be set first.
 */
package com.zenroro.beautify.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenroro.beautify.widget.footerView.FooterViewListener;

/**
 * A RecyclerView with pull to refresh and load more at the end of the list (a footer row shows
 * the loading and no-more states).
 */
public class SwipeRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout mRefreshLayout;
    private final RecyclerView mRecyclerView;
    private final FooterView mFooter;
    private OnLoadListener mListener;
    private RecyclerView.Adapter mInner;
    private boolean mLoadMoreEnable = true;
    /**
     * True from the moment onLoadMore is called until stopLoadingMore or complete; it blocks
     * repeat calls while scrolling goes on.
     */
    private boolean mLoadingMore;
    /**
     * Set by complete and cleared only by setLoadMoreEnable(true).
     */
    private boolean mNoMore;

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshLayout = new SwipeRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        mFooter = new FooterView(context);
        mRefreshLayout.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The spinner is not stopped here; the caller ends it with setRefreshing(false).
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mListener != null) {
                    mListener.onRefresh();
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The footer sits at position mInner.getItemCount(), so a last visible position at
                // or past it means the footer is on screen. With 20 items the footer is position
                // 20, and loading starts when it appears; dy > 0 restricts this to scrolling down.
                if (dy > 0 && mLoadMoreEnable && !mLoadingMore && !mNoMore && mListener != null
                        && mInner != null && lastVisiblePosition() >= mInner.getItemCount()) {
                    mLoadingMore = true;
                    mFooter.onLoadingMore();
                    mListener.onLoadMore();
                }
            }
        });
    }

    /**
     * Returns -1 for a layout manager that is not a LinearLayoutManager (GridLayoutManager is
     * one). -1 never reaches the footer position, so load more cannot start with other managers.
     */
    private int lastVisiblePosition() {
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        return manager instanceof LinearLayoutManager
                ? ((LinearLayoutManager) manager).findLastVisibleItemPosition() : -1;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /** Shows the adapter's rows followed by the footer row. */
    public void setAdapter(RecyclerView.Adapter adapter) {
        mInner = adapter;
        final FooterAdapter wrapper = new FooterAdapter();
        // Changes in the caller's adapter are forwarded to the wrapper; the positions match
        // because the footer comes after every item.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                wrapper.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                wrapper.notifyItemRangeInserted(positionStart, itemCount);
            }
        });
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            // Replaces the grid's span lookup so the footer spans the full width while items keep
            // their earlier sizes; with 3 spans, the footer takes all 3.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position == mInner.getItemCount() ? grid.getSpanCount() : lookup.getSpanSize(position);
                }
            });
        }
        mRecyclerView.setAdapter(wrapper);
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mListener = listener;
    }

    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
        if (enable) {
            // Re-enabling clears the no-more state and hides the footer text again.
            mNoMore = false;
            mFooter.setVisibility(View.INVISIBLE);
        }
    }

    public void setRefreshEnable(boolean enable) {
        mRefreshLayout.setEnabled(enable);
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshLayout.setRefreshing(refreshing);
    }

    /** The last page has arrived: the footer says so and no more loads start. */
    public void complete() {
        mNoMore = true;
        mLoadingMore = false;
        mFooter.onNoMore("没有更多了");
    }

    public void stopLoadingMore() {
        mLoadingMore = false;
        // After complete the footer keeps its no-more text; otherwise it goes back to invisible.
        if (!mNoMore) {
            mFooter.setVisibility(View.INVISIBLE);
        }
    }

    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();
    }

    private class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_FOOTER = Integer.MIN_VALUE;

        @Override
        public int getItemViewType(int position) {
            return position == mInner.getItemCount() ? TYPE_FOOTER : mInner.getItemViewType(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                // The one footer view is reused for every footer holder, so it is first taken from
                // any previous parent, since a view can have only one parent.
                if (mFooter.getParent() != null) {
                    ((ViewGroup) mFooter.getParent()).removeView(mFooter);
                }
                mFooter.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(mFooter) {
                };
            }
            return mInner.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The footer position has nothing to bind; its text is set directly through the
            // FooterView methods.
            if (position < mInner.getItemCount()) {
                mInner.onBindViewHolder(holder, position);
            }
        }

        @Override
        public int getItemCount() {
            // Always one more than the inner count, so even an empty list shows the footer row.
            return mInner.getItemCount() + 1;
        }
    }

    private static class FooterView extends TextView implements FooterViewListener {
        FooterView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            // 12 dp in pixels: at density 2.0 this gives 24 px.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            setPadding(padding, padding, padding, padding);
            // INVISIBLE keeps the footer's height, so the list does not shift when the text
            // appears.
            setVisibility(View.INVISIBLE);
        }

        @Override
        public void onLoadingMore() {
            setText("正在加载...");
            setVisibility(View.VISIBLE);
        }

        @Override
        public void onError(CharSequence errorMsg) {
            setText(errorMsg);
            setVisibility(View.VISIBLE);
        }

        @Override
        public void onNoMore(CharSequence noMoreMsg) {
            setText(noMoreMsg);
            setVisibility(View.VISIBLE);
        }

        @Override
        public void onNetChange(boolean enable) {
            // Only the loss of network is shown; regaining it changes nothing.
            if (!enable) {
                onError("网络不可用");
            }
        }
    }
}
