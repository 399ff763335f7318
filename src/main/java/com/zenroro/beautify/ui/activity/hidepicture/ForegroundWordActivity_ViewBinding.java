/*
 * Wires ForegroundWordActivity's views: it finds the text field and the prompt in a root view,
 * stores them in the activity's fields, and routes prompt clicks to onViewClicked. unbind undoes
 * this by clearing the fields and the listener, and it may run only once.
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

public class ForegroundWordActivity_ViewBinding implements Unbinder {
  private ForegroundWordActivity target;

  private View viewTvForeground;

  @UiThread
  public ForegroundWordActivity_ViewBinding(ForegroundWordActivity target) {
    // Uses the window's decor view as the root, so both ids must exist in the activity's content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForegroundWordActivity_ViewBinding(final ForegroundWordActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtForeground = Utils.findRequiredViewAsType(source, R.id.edt_foreground, "field 'mEdtForeground'", EditText.class);
    // findRequiredView fails with the given description if the id is missing, naming the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_foreground, "field 'mTvForeground' and method 'onViewClicked'");
    target.mTvForeground = Utils.castView(view, R.id.tv_foreground, "field 'mTvForeground'", TextView.class);
    viewTvForeground = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap calls
    // onViewClicked once.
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
    ForegroundWordActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtForeground = null;
    target.mTvForeground = null;

    viewTvForeground.setOnClickListener(null);
    viewTvForeground = null;
  }
}
