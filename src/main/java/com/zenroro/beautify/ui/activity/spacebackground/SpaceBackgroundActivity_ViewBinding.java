/*
 * Binds the SwipeRecyclerView field of SpaceBackgroundActivity. Construction finds R.id.srv_space
 * under the given view and assigns it, and throws if the view is missing or has the wrong type.
 * unbind nulls the field and may run only once.
 */
package com.zenroro.beautify.ui.activity.spacebackground;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.beautify.R;
import com.zenroro.beautify.widget.SwipeRecyclerView;

public class SpaceBackgroundActivity_ViewBinding implements Unbinder {
  private SpaceBackgroundActivity target;

  @UiThread
  public SpaceBackgroundActivity_ViewBinding(SpaceBackgroundActivity target) {
    // Given only the activity, the window's decor view is the root searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpaceBackgroundActivity_ViewBinding(SpaceBackgroundActivity target, View source) {
    this.target = target;

    target.mSrvSpace = Utils.findRequiredViewAsType(source, R.id.srv_space, "field 'mSrvSpace'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpaceBackgroundActivity target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrvSpace = null;
  }
}
