/*
 * Fills a ReplyHolder's avatar, name, content and time views by id from the given source view, and
 * nulls them on unbind. The target is kept until unbind, which may run only once.
 */
package com.zenroro.beautify.ui.activity.interaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.beautify.R;

public class ReplyAdapter$ReplyHolder_ViewBinding implements Unbinder {
  private ReplyAdapter.ReplyHolder target;

  @UiThread
  public ReplyAdapter$ReplyHolder_ViewBinding(ReplyAdapter.ReplyHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view has another class.
    // The quoted field name is used in that error.
    target.mIvReplyAvatar = Utils.findRequiredViewAsType(source, R.id.iv_reply_avatar, "field 'mIvReplyAvatar'", ImageView.class);
    target.mTvReplyName = Utils.findRequiredViewAsType(source, R.id.tv_reply_name, "field 'mTvReplyName'", TextView.class);
    target.mTvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'mTvReplyContent'", TextView.class);
    target.mTvReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'mTvReplyTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyAdapter.ReplyHolder target = this.target;
    // Reaching this line means unbind was already called once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvReplyAvatar = null;
    target.mTvReplyName = null;
    target.mTvReplyContent = null;
    target.mTvReplyTime = null;
  }
}
