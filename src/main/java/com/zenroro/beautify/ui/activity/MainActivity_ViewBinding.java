/*
 * Binds the main screen's bottom_navigation view to mBottomNavigation, and unbind clears the
 * reference again. The one-argument constructor searches the whole window for the view. unbind may
 * run once; a second call throws.
 */
package com.zenroro.beautify.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ss.bottomnavigation.BottomNavigation;
import com.zenroro.beautify.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the search root, so the view is found wherever setContentView
    // placed it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if bottom_navigation is absent or is not a BottomNavigation, so a layout change fails
    // when the binding is made rather than later.
    target.mBottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation,
        "field 'mBottomNavigation'", BottomNavigation.class);
  }

  @Override @CallSuper public void unbind() {
    MainActivity target = this.target;
    // target is cleared right after, so this check makes a second unbind throw instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomNavigation = null;
  }
}
