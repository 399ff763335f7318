/*
 * Binds an InviteActivity with Butter Knife: the invite count, invite integral and invite list go
 * into fields, and the invite button sends clicks to onClick(View); unbind nulls the three fields
 * and removes that listener.
 */
package com.zenroro.beautify.ui.activity.love;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.beautify.R;

/**
 * Butter Knife binding for InviteActivity.
 */
public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  /**
   * The invite button has no activity field, so this reference is the only way unbind can reach
   * it.
   */
  private View view2131558645;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    target.tvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'tvInviteNum'", TextView.class);
    target.tvInviteIntegral = Utils.findRequiredViewAsType(source, R.id.tv_invite_integral, "field 'tvInviteIntegral'", TextView.class);
    target.lvInvite = Utils.findRequiredViewAsType(source, R.id.lv_invite, "field 'lvInvite'", ListView.class);
    // An untyped lookup is enough since the view is only clicked, not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_invite, "method 'onClick'");
    view2131558645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeat unbind throws rather than touching cleared views.
    this.target = null;

    target.tvInviteNum = null;
    target.tvInviteIntegral = null;
    target.lvInvite = null;

    view2131558645.setOnClickListener(null);
    view2131558645 = null;
  }
}
