/*
 * Links the word screen's tv_background, which is both a field and a click target, and
 * edt_background to the activity. The text view is looked up once and then cast, so one lookup
 * serves both the field and the listener. unbind clears both fields and the listener.
 */
package com.zenroro.beautify.ui.activity.hidepicture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.beautify.R;

public class BackgroundWordActivity_ViewBinding implements Unbinder {
  private BackgroundWordActivity target;

  private View viewTvBackground;

  @UiThread
  public BackgroundWordActivity_ViewBinding(BackgroundWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackgroundWordActivity_ViewBinding(final BackgroundWordActivity target, View source) {
    this.target = target;

    View view;
    // One lookup covers both uses; its description names the field and the method so a missing
    // view reports both.
    view = Utils.findRequiredView(source, R.id.tv_background, "field 'mTvBackground' and method 'onViewClicked'");
    // Throws if the found view is not a TextView.
    target.mTvBackground = Utils.castView(view, R.id.tv_background, "field 'mTvBackground'", TextView.class);
    viewTvBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Bound after the listener; if edt_background is missing, the constructor throws with the
    // click listener already set.
    target.mEdtBackground = Utils.findRequiredViewAsType(source, R.id.edt_background, "field 'mEdtBackground'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackgroundWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBackground = null;
    target.mEdtBackground = null;

    // The listener is removed from the kept view, since target.mTvBackground has already been
    // nulled above.
    viewTvBackground.setOnClickListener(null);
    viewTvBackground = null;
  }
}
