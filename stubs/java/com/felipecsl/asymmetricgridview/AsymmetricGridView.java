/*
 * Stand-in for the AsymmetricGridView library's grid (served only under another package and API):
 * lays the adapter's AsymmetricItems out on square cells of the requested column count. Each item
 * takes the first free place, row by row, where its column and row spans fit. The grid does not
 * scroll: it measures to the full height of its rows, so it can sit inside a scrolling list.
 */
package com.felipecsl.asymmetricgridview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public class AsymmetricGridView extends AdapterView<ListAdapter> {
    private static final String TAG = "AsymmetricGridView";
    private ListAdapter mAdapter;
    private int mColumnCount = 2;
    private int mSpacing;
    private boolean mDebugging;
    /** Per item: column, row, column span, row span. */
    private int[][] mCells = new int[0][];
    private int mRowCount;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public AsymmetricGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRequestedColumnCount(int columnCount) {
        mColumnCount = Math.max(1, columnCount);
        rebuild();
    }

    /** Space between columns, and between rows, in pixels. */
    public void setRequestedHorizontalSpacing(int spacing) {
        mSpacing = spacing;
        requestLayout();
    }

    /** Logs where each item is placed. */
    public void setDebugging(boolean debugging) {
        mDebugging = debugging;
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        rebuild();
    }

    /**
     * Always null in this stub, unlike the library's grid, a ListView, which returns the view at
     * its selected position.
     */
    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * Does nothing in this stub, unlike the library's grid, a ListView, which selects the given
     * position and scrolls to it.
     */
    @Override
    public void setSelection(int position) {
    }

    /** Places the items and makes their views, reusing the old ones as convert views. */
    private void rebuild() {
        List<View> old = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            old.add(getChildAt(i));
        }
        removeAllViewsInLayout();
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        mCells = new int[count][];
        List<boolean[]> taken = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            AsymmetricItem item = (AsymmetricItem) mAdapter.getItem(i);
            int columnSpan = Math.max(1, Math.min(item.getColumnSpan(), mColumnCount));
            int rowSpan = Math.max(1, item.getRowSpan());
            mCells[i] = place(taken, columnSpan, rowSpan);
            if (mDebugging) {
                Log.d(TAG, "item " + i + " at column " + mCells[i][0] + ", row " + mCells[i][1]
                        + ", spans " + columnSpan + "x" + rowSpan);
            }
            final int position = i;
            View child = mAdapter.getView(i, i < old.size() ? old.get(i) : null, this);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    performItemClick(view, position, mAdapter.getItemId(position));
                }
            });
            ViewGroup.LayoutParams params = child.getLayoutParams();
            addViewInLayout(child, -1, params != null ? params : generateDefaultLayoutParams(), true);
        }
        mRowCount = taken.size();
        requestLayout();
        invalidate();
    }

    private int[] place(List<boolean[]> taken, int columnSpan, int rowSpan) {
        for (int row = 0; ; row++) {
            for (int column = 0; column + columnSpan <= mColumnCount; column++) {
                if (isFree(taken, row, column, columnSpan, rowSpan)) {
                    for (int r = row; r < row + rowSpan; r++) {
                        while (taken.size() <= r) {
                            taken.add(new boolean[mColumnCount]);
                        }
                        for (int c = column; c < column + columnSpan; c++) {
                            taken.get(r)[c] = true;
                        }
                    }
                    return new int[]{column, row, columnSpan, rowSpan};
                }
            }
        }
    }

    private static boolean isFree(List<boolean[]> taken, int row, int column, int columnSpan, int rowSpan) {
        for (int r = row; r < row + rowSpan && r < taken.size(); r++) {
            for (int c = column; c < column + columnSpan; c++) {
                if (taken.get(r)[c]) {
                    return false;
                }
            }
        }
        return true;
    }

    private int cellSize() {
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        return Math.max(0, (width - mSpacing * (mColumnCount - 1)) / mColumnCount);
    }

    private int extent(int span) {
        return span * cellSize() + (span - 1) * mSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, 0);
        int height = getPaddingTop() + getPaddingBottom() + (mRowCount == 0 ? 0 : extent(mRowCount));
        for (int i = 0; i < getChildCount() && i < mCells.length; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(extent(mCells[i][2]), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(extent(mCells[i][3]), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int step = cellSize() + mSpacing;
        for (int i = 0; i < getChildCount() && i < mCells.length; i++) {
            View child = getChildAt(i);
            int x = getPaddingLeft() + mCells[i][0] * step;
            int y = getPaddingTop() + mCells[i][1] * step;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }
}
