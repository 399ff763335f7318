/*
 * Binds an EarnIntegralActivity with Butter Knife: the sign, comment, invite and invited texts are
 * stored as fields, and the sign, invite, invited and comment rows each send clicks to
 * onClick(View). unbind nulls the four text fields, then detaches the four row listeners.
 */
package com.zenroro.beautify.ui.activity.love;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.beautify.R;

/**
 * Butter Knife binding for EarnIntegralActivity: the four reward texts and their rows.
 */
public class EarnIntegralActivity_ViewBinding implements Unbinder {
  private EarnIntegralActivity target;

  /**
   * The four view fields hold the rows in the order sign, invite, invited, comment, matching the
   * lookups below rather than the order of the text fields; none of the rows has an activity
   * field, so unbind relies on these.
   */
  private View view2131558634;
  private View view2131558636;
  private View view2131558638;
  private View view2131558640;

  @UiThread
  public EarnIntegralActivity_ViewBinding(EarnIntegralActivity target) {
    // Delegates to the two-argument form with the decor view as the search root, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarnIntegralActivity_ViewBinding(final EarnIntegralActivity target, View source) {
    this.target = target;

    View view;
    target.tvIntegralSign = Utils.findRequiredViewAsType(source, R.id.tv_integral_sign, "field 'tvIntegralSign'", TextView.class);
    target.tvIntegralComment = Utils.findRequiredViewAsType(source, R.id.tv_integral_comment, "field 'tvIntegralComment'", TextView.class);
    target.tvIntegralInvite = Utils.findRequiredViewAsType(source, R.id.tv_integral_invite, "field 'tvIntegralInvite'", TextView.class);
    target.tvIntegralInvited = Utils.findRequiredViewAsType(source, R.id.tv_integral_invited, "field 'tvIntegralInvited'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sign, "method 'onClick'");
    view2131558634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four rows share this handler, and only the view passed in tells onClick which row
        // was tapped.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite, "method 'onClick'");
    view2131558636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invited, "method 'onClick'");
    view2131558638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onClick'");
    view2131558640 = view;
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
    EarnIntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so a second call fails at the check and never reaches the
    // listener fields, which are already null by then.
    this.target = null;

    target.tvIntegralSign = null;
    target.tvIntegralComment = null;
    target.tvIntegralInvite = null;
    target.tvIntegralInvited = null;

    view2131558634.setOnClickListener(null);
    view2131558634 = null;

    view2131558636.setOnClickListener(null);
    view2131558636 = null;

    view2131558638.setOnClickListener(null);
    view2131558638 = null;

    view2131558640.setOnClickListener(null);
    view2131558640 = null;
  }
}
