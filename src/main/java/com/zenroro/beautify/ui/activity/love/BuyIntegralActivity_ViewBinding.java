/*
 * Binds a BuyIntegralActivity with Butter Knife: it fills the grid, notice view, VIP text and
 * money text fields, and sends clicks on the VIP row and the pay button to onClick(View). unbind
 * clears the four fields, then detaches both listeners.
 */
package com.zenroro.beautify.ui.activity.love;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.beautify.R;

import ezy.ui.view.NoticeView;

/**
 * Butter Knife binding for BuyIntegralActivity.
 */
public class BuyIntegralActivity_ViewBinding implements Unbinder {
  private BuyIntegralActivity target;

  /**
   * Holds the VIP row and, on the next line, the pay button; neither has a field on the activity,
   * so unbind needs these to remove the listeners.
   */
  private View view2131558614;
  private View view2131558618;

  @UiThread
  public BuyIntegralActivity_ViewBinding(BuyIntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyIntegralActivity_ViewBinding(final BuyIntegralActivity target, View source) {
    this.target = target;

    View view;
    target.gvIntegral = Utils.findRequiredViewAsType(source, R.id.gv_integral, "field 'gvIntegral'", GridView.class);
    // NoticeView comes from the ezy.ui.view library; the lookup still checks the class and throws
    // on a mismatch.
    target.nvBuyIntegral = Utils.findRequiredViewAsType(source, R.id.nv_buy_integral, "field 'nvBuyIntegral'", NoticeView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.tvMoneyIntegral = Utils.findRequiredViewAsType(source, R.id.tv_money_integral, "field 'tvMoneyIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_vip, "method 'onClick'");
    view2131558614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, so it must pick the action from the view passed
        // in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    view2131558618 = view;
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
    BuyIntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target null and throws.
    this.target = null;

    target.gvIntegral = null;
    target.nvBuyIntegral = null;
    target.tvVip = null;
    target.tvMoneyIntegral = null;

    view2131558614.setOnClickListener(null);
    view2131558614 = null;

    view2131558618.setOnClickListener(null);
    view2131558618 = null;
  }
}
