/*
 * Binds and releases the image view of a RecyclerListAdapter.RvHolder: the constructor finds
 * R.id.iv_image in the item view and stores it in mIvImage, and unbind sets it back to null.
 */
package com.zenroro.beautify.ui.activity.avatar.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.beautify.R;

public class RecyclerListAdapter$RvHolder_ViewBinding implements Unbinder {
  private RecyclerListAdapter.RvHolder target;

  @UiThread
  public RecyclerListAdapter$RvHolder_ViewBinding(RecyclerListAdapter.RvHolder target,
      View source) {
    this.target = target;

    // Fails when the view is absent or not an ImageView, naming the field in the message.
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerListAdapter.RvHolder target = this.target;
    // A second unbind throws, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
  }
}
