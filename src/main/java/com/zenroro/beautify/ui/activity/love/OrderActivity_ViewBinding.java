/*
 * Binds an OrderActivity with Butter Knife: it stores the title, remaining integral, grid, commit
 * and help texts, three edit boxes and the attention text in the activity, and sends clicks on
 * commit and help to onClick(View). unbind nulls all nine fields, then removes the two listeners
 * through the view fields it kept.
 */
package com.zenroro.beautify.ui.activity.love;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.beautify.R;

/**
 * Butter Knife binding for OrderActivity. tv_title is the screen's own title view, not the
 * toolbar's (the toolbar's ids differ), so the first match in the window is the right one.
 */
public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * Holds the help view, and the next field holds the commit view, though the constructor fills
   * them in the other order.
   */
  private View view2131558656;
  private View view2131558657;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLeftIntegral = Utils.findRequiredViewAsType(source, R.id.tv_left_integral, "field 'tvLeftIntegral'", TextView.class);
    target.gvOrder = Utils.findRequiredViewAsType(source, R.id.gv_order, "field 'gvOrder'", GridView.class);
    // Commit and help are each fetched untyped and cast, because each is both a field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onClick'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    view2131558657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Commit and help share onClick, which receives the tapped view as its only way to tell
        // them apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'mTvHelp' and method 'onClick'");
    target.mTvHelp = Utils.castView(view, R.id.tv_help, "field 'mTvHelp'", TextView.class);
    view2131558656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three edit boxes are plain fields; the lookups throw if an id is missing or a view is
    // not an EditText.
    target.mEdtKsid = Utils.findRequiredViewAsType(source, R.id.edt_ksid, "field 'mEdtKsid'", EditText.class);
    target.mEdtZpid = Utils.findRequiredViewAsType(source, R.id.edt_zpid, "field 'mEdtZpid'", EditText.class);
    target.mEdtZplj = Utils.findRequiredViewAsType(source, R.id.edt_zplj, "field 'mEdtZplj'", EditText.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a second unbind into an IllegalStateException at the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvLeftIntegral = null;
    target.gvOrder = null;
    target.mTvCommit = null;
    target.mTvHelp = null;
    target.mEdtKsid = null;
    target.mEdtZpid = null;
    target.mEdtZplj = null;
    target.tvAttention = null;

    // The activity's fields are already null here, so the listeners are reached only through the
    // two kept views.
    view2131558656.setOnClickListener(null);
    view2131558656 = null;

    view2131558657.setOnClickListener(null);
    view2131558657 = null;
  }
}
