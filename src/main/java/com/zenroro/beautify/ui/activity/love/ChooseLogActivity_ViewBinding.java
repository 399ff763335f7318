/*
 * Binds a ChooseLogActivity with Butter Knife: the constructor stores the log list and empty text
 * in the activity, and unbind nulls them; there are no click bindings, so no view fields are kept.
 */
package com.zenroro.beautify.ui.activity.love;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.beautify.R;

/**
 * Butter Knife binding for ChooseLogActivity: the list and its empty/retry text.
 */
public class ChooseLogActivity_ViewBinding implements Unbinder {
  private ChooseLogActivity target;

  @UiThread
  public ChooseLogActivity_ViewBinding(ChooseLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target need not be final here, as no listener captures it.
   */
  @UiThread
  public ChooseLogActivity_ViewBinding(ChooseLogActivity target, View source) {
    this.target = target;

    target.lvLog = Utils.findRequiredViewAsType(source, R.id.lv_log, "field 'lvLog'", ListView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseLogActivity target = this.target;
    // A repeat unbind throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvLog = null;
    target.tvEmpty = null;
  }
}
