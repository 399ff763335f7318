/*
 * Binds a HalfHideActivity with Butter Knife: the picture view is stored in mIvPicture, and it
 * plus the switch, save and make views each get a click listener that calls onViewClicked(View).
 * unbind nulls the picture field, then detaches and drops each of the four listener views.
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

public class HalfHideActivity_ViewBinding implements Unbinder {
  private HalfHideActivity target;

  private View viewIvPicture;

  private View viewTvSwitch;

  private View viewTvSave;

  /**
   * The four view fields are read only by unbind, which needs them to remove the listeners set
   * here.
   */
  private View viewTvMake;

  @UiThread
  public HalfHideActivity_ViewBinding(HalfHideActivity target) {
    // Uses the decor view, so the layout must be in place before this runs or the first lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HalfHideActivity_ViewBinding(final HalfHideActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view's error message shows
    // what needed it.
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture' and method 'onViewClicked'");
    target.mIvPicture = Utils.castView(view, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    viewIvPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch, "method 'onViewClicked'");
    viewTvSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_make, "method 'onViewClicked'");
    viewTvMake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same method with the clicked view, which is the only
        // thing telling the four apart.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HalfHideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPicture = null;

    viewIvPicture.setOnClickListener(null);
    viewIvPicture = null;
    viewTvSwitch.setOnClickListener(null);
    viewTvSwitch = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvMake.setOnClickListener(null);
    viewTvMake = null;
  }
}
