/*
 * Binds the tv_know view of a CountCourseActivity to the activity's onViewClicked method through a
 * debounced click listener, and removes that link on unbind. The second constructor looks the view
 * up under the given root and fails if it is absent. unbind may run only once: it clears the
 * target and then the listener.
 */
package com.zenroro.beautify.ui.activity.countdown;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.beautify.R;

public class CountCourseActivity_ViewBinding implements Unbinder {
  private CountCourseActivity target;

  private View view2131558595;

  @UiThread
  public CountCourseActivity_ViewBinding(CountCourseActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountCourseActivity_ViewBinding(final CountCourseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_know, "method 'onViewClicked'");
    view2131558595 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131558595.setOnClickListener(null);
    view2131558595 = null;
  }
}
