/*
 * Fills the five view fields of a FeedBackHolder from the item view, including the ViewStub for
 * the reply block, and clears them on unbind. Each lookup throws if the id is missing or the view
 * has another type.
 */
package com.zenroro.beautify.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.beautify.R;

public class FeedBackAdapter$FeedBackHolder_ViewBinding implements Unbinder {
  private FeedBackAdapter.FeedBackHolder target;

  @UiThread
  public FeedBackAdapter$FeedBackHolder_ViewBinding(FeedBackAdapter.FeedBackHolder target,
      View source) {
    this.target = target;

    target.mIvFeedbackAvatar = Utils.findRequiredViewAsType(source, R.id.iv_feedback_avatar, "field 'mIvFeedbackAvatar'", ImageView.class);
    target.mTvFeedbackName = Utils.findRequiredViewAsType(source, R.id.tv_feedback_name, "field 'mTvFeedbackName'", TextView.class);
    target.mTvFeedbackTime = Utils.findRequiredViewAsType(source, R.id.tv_feedback_time, "field 'mTvFeedbackTime'", TextView.class);
    target.mTvFeedbackContent = Utils.findRequiredViewAsType(source, R.id.tv_feedback_content, "field 'mTvFeedbackContent'", TextView.class);
    // The stub is captured before inflation. Once inflated it leaves the view hierarchy, but this
    // field still points to it.
    target.mViewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'mViewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackAdapter.FeedBackHolder target = this.target;
    // Calling unbind twice throws, since the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFeedbackAvatar = null;
    target.mTvFeedbackName = null;
    target.mTvFeedbackTime = null;
    target.mTvFeedbackContent = null;
    target.mViewStub = null;
  }
}
