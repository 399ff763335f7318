/*
 * Binds the SwipeRecyclerView field of WallPaperActivity. Construction finds R.id.srv_wall_paper
 * under the given view and assigns it, and throws if the view is missing or has the wrong type.
 * unbind nulls the field and may run only once.
 */
package com.zenroro.beautify.ui.activity.wallpaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.beautify.R;
import com.zenroro.beautify.widget.SwipeRecyclerView;

public class WallPaperActivity_ViewBinding implements Unbinder {
  private WallPaperActivity target;

  @UiThread
  public WallPaperActivity_ViewBinding(WallPaperActivity target) {
    // Given only the activity, the window's decor view is the root searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WallPaperActivity_ViewBinding(WallPaperActivity target, View source) {
    this.target = target;

    target.mSrvWallPaper = Utils.findRequiredViewAsType(source, R.id.srv_wall_paper, "field 'mSrvWallPaper'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WallPaperActivity target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrvWallPaper = null;
  }
}
