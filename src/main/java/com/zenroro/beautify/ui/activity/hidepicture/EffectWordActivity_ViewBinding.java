/*
 * Binds an EffectWordActivity to its layout with Butter Knife: the effect image is stored in
 * mIvEffect and, with the cancel and save views, gets a click listener that calls
 * onViewClicked(View); unbind removes listeners and references in turn.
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

public class EffectWordActivity_ViewBinding implements Unbinder {
  private EffectWordActivity target;

  private View viewIvCancel;

  private View viewIvEffect;

  private View viewTvSave;

  @UiThread
  public EffectWordActivity_ViewBinding(EffectWordActivity target) {
    // Delegates with the decor view as root, which holds these ids only once the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EffectWordActivity_ViewBinding(final EffectWordActivity target, View source) {
    this.target = target;

    View view;
    // Found untyped because the view serves both the field and a click method; castView then fails
    // if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_effect, "field 'mIvEffect' and method 'onViewClicked'");
    target.mIvEffect = Utils.castView(view, R.id.iv_effect, "field 'mIvEffect'", ImageView.class);
    viewIvEffect = view;
    // DebouncingOnClickListener drops any click that arrives before the re-enable it posts to the
    // view has run, so a fast second tap may never reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    viewIvCancel = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    EffectWordActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvEffect = null;

    viewIvEffect.setOnClickListener(null);
    viewIvEffect = null;
    viewIvCancel.setOnClickListener(null);
    viewIvCancel = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
