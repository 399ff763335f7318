/*
 * Binds a BuyRecordActivity with Butter Knife: the order-record and integral-record frames are
 * both stored as fields and made clickable through onClick(View), and the remaining rows, tab
 * texts, lists and empty text are plain field lookups. unbind nulls all nine fields, then detaches
 * the two frame listeners.
 */
package com.zenroro.beautify.ui.activity.love;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.beautify.R;

/**
 * Butter Knife binding for BuyRecordActivity: the two tabs, their lists and the empty text.
 */
public class BuyRecordActivity_ViewBinding implements Unbinder {
  private BuyRecordActivity target;

  /**
   * Holds the order-record frame, and the next field holds the integral-record frame; both
   * duplicate views the activity also holds, so unbind can still reach them after nulling those
   * fields.
   */
  private View view2131558619;
  private View view2131558622;

  @UiThread
  public BuyRecordActivity_ViewBinding(BuyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyRecordActivity_ViewBinding(final BuyRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView then castView, because this view is both a field and a click source; the
    // description names both so a missing id reports each use.
    view = Utils.findRequiredView(source, R.id.fl_order_record, "field 'flOrderRecord' and method 'onClick'");
    target.flOrderRecord = Utils.castView(view, R.id.fl_order_record, "field 'flOrderRecord'", FrameLayout.class);
    view2131558619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOrderRecord = Utils.findRequiredViewAsType(source, R.id.ll_order_record, "field 'llOrderRecord'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_integral_record, "field 'flIntegralRecord' and method 'onClick'");
    target.flIntegralRecord = Utils.castView(view, R.id.fl_integral_record, "field 'flIntegralRecord'", FrameLayout.class);
    view2131558622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both frames route to one onClick, which receives the tapped frame as its only clue to
        // which of the two was pressed.
        target.onClick(p0);
      }
    });
    target.llIntegralRecord = Utils.findRequiredViewAsType(source, R.id.ll_integral_record, "field 'llIntegralRecord'", LinearLayout.class);
    target.lvOrder = Utils.findRequiredViewAsType(source, R.id.lv_order, "field 'lvOrder'", ListView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvOrderRecord = Utils.findRequiredViewAsType(source, R.id.tv_order_record, "field 'tvOrderRecord'", TextView.class);
    target.tvIntegralRecord = Utils.findRequiredViewAsType(source, R.id.tv_integral_record, "field 'tvIntegralRecord'", TextView.class);
    // The lookup throws if the layout's view is not an ExpandableListView, unlike the orders list,
    // which must be a plain ListView.
    target.elvIntegral = Utils.findRequiredViewAsType(source, R.id.elv_integral, "field 'elvIntegral'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flOrderRecord = null;
    target.llOrderRecord = null;
    target.flIntegralRecord = null;
    target.llIntegralRecord = null;
    target.lvOrder = null;
    target.tvEmpty = null;
    target.tvOrderRecord = null;
    target.tvIntegralRecord = null;
    target.elvIntegral = null;

    // The two held frames are the only views whose listeners need removing.
    view2131558619.setOnClickListener(null);
    view2131558619 = null;

    view2131558622.setOnClickListener(null);
    view2131558622 = null;
  }
}
