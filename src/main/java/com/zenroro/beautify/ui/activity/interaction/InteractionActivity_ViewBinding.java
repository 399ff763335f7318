/*
 * Wires InteractionActivity's annotated fields to the views of its window and routes taps on the
 * publish button to onViewClicked. The one-argument constructor looks up views in the activity's
 * decor view, and the two-argument one does the lookups. Each lookup throws if the id is absent or
 * the view has the wrong type. unbind undoes it all and may run only once.
 */
package com.zenroro.beautify.ui.activity.interaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.beautify.R;
import com.zenroro.beautify.widget.SwipeRecyclerView;

public class InteractionActivity_ViewBinding implements Unbinder {
    private InteractionActivity target;

    /**
     * Kept so unbind can remove the click listener after the field on the target is cleared.
     */
    private View fabPublishView;

    @UiThread
    public InteractionActivity_ViewBinding(InteractionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InteractionActivity_ViewBinding(final InteractionActivity target, View source) {
        this.target = target;

        View view;
        target.mSwipeRecycleFeedBack = Utils.findRequiredViewAsType(source, R.id.swipe_recycle_feed_back, "field 'mSwipeRecycleFeedBack'", SwipeRecyclerView.class);
        target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fab_publish, "field 'mFabPublish' and method 'onViewClicked'");
        target.mFabPublish = Utils.castView(view, R.id.fab_publish, "field 'mFabPublish'", FloatingActionButton.class);
        fabPublishView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading and nulling target first makes a second call fail at the check instead of
        // clearing the fields again.
        InteractionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mSwipeRecycleFeedBack = null;
            target.mTvError = null;
            target.mFabPublish = null;
            fabPublishView.setOnClickListener(null);
            fabPublishView = null;
        }
    }
}
