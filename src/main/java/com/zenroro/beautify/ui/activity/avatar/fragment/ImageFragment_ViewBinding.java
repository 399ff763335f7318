/*
 * Links the image list fragment's srv_image view to its mSrvImage field, using the view the
 * fragment passes in as the search root. The constructor fails if the view is missing.
 */
package com.zenroro.beautify.ui.activity.avatar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.beautify.R;
import com.zenroro.beautify.widget.SwipeRecyclerView;

/**
 * Binds srv_image in the fragment's view to mSrvImage. unbind clears it and may be called only once.
 */
public class ImageFragment_ViewBinding implements Unbinder {
  private ImageFragment target;

  /**
   * Only a view-based constructor exists, because a fragment has no window of its own to search.
   */
  @UiThread
  public ImageFragment_ViewBinding(ImageFragment target, View source) {
    this.target = target;

    // Throws if srv_image is absent or is not a SwipeRecyclerView.
    target.mSrvImage = Utils.findRequiredViewAsType(source, R.id.srv_image, "field 'mSrvImage'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrvImage = null;
  }
}
