/*
 * Fills a PostHolder's four row views by looking each one up by id in the given source view, and
 * clears them again on unbind. Binding and unbinding pair up once: after unbind the target
 * reference is gone.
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

public class PostAdapter$PostHolder_ViewBinding implements Unbinder {
  private PostAdapter.PostHolder target;

  @UiThread
  public PostAdapter$PostHolder_ViewBinding(PostAdapter.PostHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has another class.
    // The quoted field name is used in that error message.
    target.mIvPostAvatar = Utils.findRequiredViewAsType(source, R.id.iv_post_avatar, "field 'mIvPostAvatar'", ImageView.class);
    target.mTvPostName = Utils.findRequiredViewAsType(source, R.id.tv_post_name, "field 'mTvPostName'", TextView.class);
    target.mTvPostTime = Utils.findRequiredViewAsType(source, R.id.tv_post_time, "field 'mTvPostTime'", TextView.class);
    target.mTvPostContent = Utils.findRequiredViewAsType(source, R.id.tv_post_content, "field 'mTvPostContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostAdapter.PostHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPostAvatar = null;
    target.mTvPostName = null;
    target.mTvPostTime = null;
    target.mTvPostContent = null;
  }
}
