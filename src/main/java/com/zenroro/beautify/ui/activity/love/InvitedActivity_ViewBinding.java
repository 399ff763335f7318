/*
 * Binds an InvitedActivity with Butter Knife: the QQ text, invited row, edit box and invited text
 * are stored as fields, and the last also calls onClick(View) when clicked; unbind reverses both
 * steps.
 */
package com.zenroro.beautify.ui.activity.love;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.beautify.R;

/**
 * Butter Knife binding for InvitedActivity.
 */
public class InvitedActivity_ViewBinding implements Unbinder {
  private InvitedActivity target;

  /**
   * Same view as tvInvited, held separately because unbind nulls tvInvited before it detaches the
   * listener.
   */
  private View view2131558648;

  @UiThread
  public InvitedActivity_ViewBinding(InvitedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitedActivity_ViewBinding(final InvitedActivity target, View source) {
    this.target = target;

    View view;
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.llInvited = Utils.findRequiredViewAsType(source, R.id.ll_invited, "field 'llInvited'", LinearLayout.class);
    target.edtInvited = Utils.findRequiredViewAsType(source, R.id.edt_invited, "field 'edtInvited'", EditText.class);
    // Looked up untyped and then cast, since the view is both a field and a click source; castView
    // throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_invited, "field 'tvInvited' and method 'onClick'");
    target.tvInvited = Utils.castView(view, R.id.tv_invited, "field 'tvInvited'", TextView.class);
    view2131558648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures target, so the activity stays reachable from the view until unbind
        // clears the listener.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQq = null;
    target.llInvited = null;
    target.edtInvited = null;
    target.tvInvited = null;

    view2131558648.setOnClickListener(null);
    view2131558648 = null;
  }
}
