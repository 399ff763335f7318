/*
 * Binds the views of BuyVipActivity by id from a root view and routes taps on the pay label to its
 * onClick; unbind clears them all and detaches that listener.
 */
package com.zenroro.beautify.ui.activity.love;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.beautify.R;
import com.zenroro.beautify.widget.QzoneGridView;

public class BuyVipActivity_ViewBinding implements Unbinder {
  private BuyVipActivity target;

  /**
   * Keeps the pay view so unbind can remove its click listener.
   */
  private View view2131558562;

  @UiThread
  public BuyVipActivity_ViewBinding(BuyVipActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyVipActivity_ViewBinding(final BuyVipActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.gvVip = Utils.findRequiredViewAsType(source, R.id.gv_vip, "field 'gvVip'", QzoneGridView.class);
    target.gvPrivilege = Utils.findRequiredViewAsType(source, R.id.gv_privilege, "field 'gvPrivilege'", QzoneGridView.class);
    target.llVipTime = Utils.findRequiredViewAsType(source, R.id.ll_vip_time, "field 'llVipTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131558562 = view;
    // The debouncing listener ignores further taps until the main thread has run again, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'tvLeftTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyVipActivity target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvVip = null;
    target.gvPrivilege = null;
    target.llVipTime = null;
    target.tvPay = null;
    target.tvLeftTime = null;

    view2131558562.setOnClickListener(null);
    view2131558562 = null;
  }
}
