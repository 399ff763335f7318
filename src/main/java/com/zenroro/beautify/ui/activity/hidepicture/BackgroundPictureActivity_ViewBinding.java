/*
 * Links the picture screen's background image to mIvBackground and sends taps on tv_background to
 * onViewClicked. The listener view is kept so that unbind can detach it. Both views must exist, or
 * the constructor throws.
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

public class BackgroundPictureActivity_ViewBinding implements Unbinder {
  private BackgroundPictureActivity target;

  /**
   * Stored only so unbind can clear its listener.
   */
  private View viewTvBackground;

  @UiThread
  public BackgroundPictureActivity_ViewBinding(BackgroundPictureActivity target) {
    // The window's decor view is the search root for both lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackgroundPictureActivity_ViewBinding(final BackgroundPictureActivity target, View source) {
    this.target = target;

    View view;
    // Throws if iv_background is missing or is not an ImageView.
    target.mIvBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'mIvBackground'", ImageView.class);
    // Only the click is bound for tv_background; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tv_background, "method 'onViewClicked'");
    viewTvBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BackgroundPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBackground = null;

    // Detaches the listener so the view no longer holds the activity after unbinding.
    viewTvBackground.setOnClickListener(null);
    viewTvBackground = null;
  }
}
