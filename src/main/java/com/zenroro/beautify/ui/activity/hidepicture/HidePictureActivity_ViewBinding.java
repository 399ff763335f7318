/*
 * Binds a HidePictureActivity with Butter Knife: the gallery pager and dot row go into
 * mVpHidePicture and mLlDot, while the make text and make image both call onViewClicked(View) when
 * clicked. unbind clears the two fields and then the two listeners.
 */
package com.zenroro.beautify.ui.activity.hidepicture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.beautify.R;

import rainbow.library.GalleryViewPager;

public class HidePictureActivity_ViewBinding implements Unbinder {
  private HidePictureActivity target;

  private View viewTvMake;

  private View viewIvMake;

  @UiThread
  public HidePictureActivity_ViewBinding(HidePictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HidePictureActivity_ViewBinding(final HidePictureActivity target, View source) {
    this.target = target;

    View view;
    // Both pure fields use findRequiredViewAsType, which throws if the id is absent or the view is
    // not the named class.
    target.mVpHidePicture = Utils.findRequiredViewAsType(source, R.id.vp_hide_picture, "field 'mVpHidePicture'", GalleryViewPager.class);
    target.mLlDot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'mLlDot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_make, "method 'onViewClicked'");
    viewTvMake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A second view wired to the same handler as tv_make; onViewClicked gets whichever one was
    // clicked.
    view = Utils.findRequiredView(source, R.id.iv_make, "method 'onViewClicked'");
    viewIvMake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HidePictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so a repeat call is caught by the check above.
    this.target = null;

    target.mVpHidePicture = null;
    target.mLlDot = null;

    viewTvMake.setOnClickListener(null);
    viewTvMake = null;
    viewIvMake.setOnClickListener(null);
    viewIvMake = null;
  }
}
