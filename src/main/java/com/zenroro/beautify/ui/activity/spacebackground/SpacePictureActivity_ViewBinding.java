/*
 * Wires one view of SpacePictureActivity for as long as the binding lives. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any root it is
 * given. unbind undoes the wiring and may run only once; a second call throws.
 */
package com.zenroro.beautify.ui.activity.spacebackground;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.beautify.R;

/**
 * Binds iv_picture to mIvPicture and sends its clicks (save) to onViewClicked.
 */
public class SpacePictureActivity_ViewBinding implements Unbinder {
  private SpacePictureActivity target;

  /**
   * Kept so that unbind can remove the click listener after the activity's field has been cleared.
   */
  private View viewIvPicture;

  @UiThread
  public SpacePictureActivity_ViewBinding(SpacePictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpacePictureActivity_ViewBinding(final SpacePictureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if source has no iv_picture, so a wrong layout
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture' and method 'onViewClicked'");
    target.mIvPicture = Utils.castView(view, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    viewIvPicture = view;
    // The debouncing listener drops rapid repeat clicks, so one tap reaches onViewClicked once.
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
    SpacePictureActivity target = this.target;
    // A null target means unbind has already run; the check makes a second call throw instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPicture = null;

    viewIvPicture.setOnClickListener(null);
    viewIvPicture = null;
  }
}
