/*
 * Ties the image viewer's pager and save button to the activity. The click listener is kept in
 * viewIvRight so that unbind can detach it. Both views must exist in the layout, or the
 * constructor throws. After unbind, the target's mVp is null and the button no longer calls back.
 */
package com.zenroro.beautify.ui.activity.avatar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.beautify.R;

/**
 * Binds vp to mVp and sends clicks on the content's own iv_right (save) to onViewClicked.
 */
public class AvatarImageActivity_ViewBinding implements Unbinder {
  private AvatarImageActivity target;

  /**
   * Held only so unbind can remove the listener it installed.
   */
  private View viewIvRight;

  @UiThread public AvatarImageActivity_ViewBinding(AvatarImageActivity target) {
    // Searches from the decor view, so the views are found through the base toolbar frame too.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public AvatarImageActivity_ViewBinding(final AvatarImageActivity target, View source) {
    this.target = target;

    View view;
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    viewIvRight = view;
    // A debouncing listener drops a repeat tap that comes in before the first is handled, so a
    // fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override @CallSuper public void unbind() {
    AvatarImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVp = null;

    // Removing the listener breaks the link from the view back to the activity once bindings are
    // cleared.
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
