/*
 * Binds a ForegroundPictureActivity with Butter Knife: the foreground image goes into
 * mIvForeground and the foreground text view gets a click listener; unbind clears both.
 */
package com.zenroro.beautify.ui.activity.hidepicture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.beautify.R;

public class ForegroundPictureActivity_ViewBinding implements Unbinder {
  private ForegroundPictureActivity target;

  /**
   * Held so unbind can detach the listener; the image needs no such field because it has no click
   * binding.
   */
  private View viewTvForeground;

  @UiThread
  public ForegroundPictureActivity_ViewBinding(ForegroundPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForegroundPictureActivity_ViewBinding(final ForegroundPictureActivity target, View source) {
    this.target = target;

    View view;
    // Typed lookup in one step, since this view is only a field; a wrong class or missing id
    // throws.
    target.mIvForeground = Utils.findRequiredViewAsType(source, R.id.iv_foreground, "field 'mIvForeground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_foreground, "method 'onViewClicked'");
    viewTvForeground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other screens here, the clicked view is not passed on, because onViewClicked
        // takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForegroundPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvForeground = null;

    viewTvForeground.setOnClickListener(null);
    viewTvForeground = null;
  }
}
