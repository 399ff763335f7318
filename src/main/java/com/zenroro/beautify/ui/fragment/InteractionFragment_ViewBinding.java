/*
 * Binds an InteractionFragment to its inflated layout. The constructor looks up the feedback edit
 * text and the SwipeRecyclerView into the fragment's fields. It also gives three text views a
 * debounced click listener that forwards to the fragment's onViewClicked, passing the clicked
 * view. unbind clears the fragment's fields and this object's references, and it may run once
 * only: a second call throws.
 */
package com.zenroro.beautify.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.beautify.R;
import com.zenroro.beautify.widget.SwipeRecyclerView;

public class InteractionFragment_ViewBinding implements Unbinder {
  private InteractionFragment target;

  /**
   * Kept only so unbind can remove this view's listener; the same holds for the two fields below.
   */
  private View viewTvFriends;

  private View viewTvNotice;

  private View viewTvFeedback;

  @UiThread
  public InteractionFragment_ViewBinding(final InteractionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent or of another type,
    // so a layout change fails here at bind time.
    target.mEdtFeedback = Utils.findRequiredViewAsType(source, R.id.edt_feedback, "field 'mEdtFeedback'", EditText.class);
    target.mSrvFeedback = Utils.findRequiredViewAsType(source, R.id.srv_feedback, "field 'mSrvFeedback'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_friends, "method 'onViewClicked'");
    viewTvFriends = view;
    // All three views share the single onViewClicked handler, which receives the clicked view so
    // it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notice, "method 'onViewClicked'");
    viewTvNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    viewTvFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractionFragment target = this.target;
    // Clearing target first makes a repeated unbind fail here rather than touch fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtFeedback = null;
    target.mSrvFeedback = null;

    // Detaching the listeners stops a later click from reaching the fragment after it has been
    // unbound.
    viewTvFriends.setOnClickListener(null);
    viewTvFriends = null;
    viewTvNotice.setOnClickListener(null);
    viewTvNotice = null;
    viewTvFeedback.setOnClickListener(null);
    viewTvFeedback = null;
  }
}
