/*
 * Binds a ChooseTalkActivity with Butter Knife: the talk list and empty text go into the
 * activity's fields at construction and are nulled by unbind, with no listeners involved.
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
 * Butter Knife binding for ChooseTalkActivity: the list and its empty/retry text.
 */
public class ChooseTalkActivity_ViewBinding implements Unbinder {
  private ChooseTalkActivity target;

  @UiThread
  public ChooseTalkActivity_ViewBinding(ChooseTalkActivity target) {
    // The one-argument form searches the decor view, so call it after setContentView or the
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseTalkActivity_ViewBinding(ChooseTalkActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class.
    target.lvTalk = Utils.findRequiredViewAsType(source, R.id.lv_talk, "field 'lvTalk'", ListView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTalkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTalk = null;
    target.tvEmpty = null;
  }
}
