/*
 * Links the countdown screen's date picker and interval text to the activity's fields. unbind
 * nulls both fields after checking that bindings are still live. The one-argument constructor
 * searches the whole window.
 */
package com.zenroro.beautify.ui.activity.countdown;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.beautify.R;

import me.zhangchaozhou.timepicker.view.TimePicker;

/**
 * Binds the date picker tp to mTp and the interval text tv_time to mTvTime.
 */
public class CountDownActivity_ViewBinding implements Unbinder {
  private CountDownActivity target;

  @UiThread
  public CountDownActivity_ViewBinding(CountDownActivity target) {
    // Starts the search from the decor view, which holds the base toolbar frame and the screen's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountDownActivity_ViewBinding(CountDownActivity target, View source) {
    this.target = target;

    // Throws if tp or tv_time is absent or of the wrong type, so both views must stay in the
    // layout.
    target.mTp = Utils.findRequiredViewAsType(source, R.id.tp, "field 'mTp'", TimePicker.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountDownActivity target = this.target;
    // A second unbind throws instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTp = null;
    target.mTvTime = null;
  }
}
