/*
 * Binds a BindLoveQQActivity with Butter Knife: it fills the edit box, QQ row, QQ text and bind
 * button fields and routes bind-button clicks to onClick(View); unbind nulls all four fields and
 * removes the listener.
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
 * Butter Knife binding for BindLoveQQActivity. tv_bind is both bound and clicked.
 */
public class BindLoveQQActivity_ViewBinding implements Unbinder {
  private BindLoveQQActivity target;

  /**
   * Holds the bind button a second time, as a plain View, so unbind can detach its listener after
   * tvBind is nulled.
   */
  private View view2131558612;

  @UiThread
  public BindLoveQQActivity_ViewBinding(BindLoveQQActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindLoveQQActivity_ViewBinding(final BindLoveQQActivity target, View source) {
    this.target = target;

    View view;
    target.edtBindQq = Utils.findRequiredViewAsType(source, R.id.edt_bind_qq, "field 'edtBindQq'", EditText.class);
    target.llQq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onClick'");
    target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
    view2131558612 = view;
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
    BindLoveQQActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind throws here instead of acting again.
    this.target = null;

    target.edtBindQq = null;
    target.llQq = null;
    target.tvQq = null;
    target.tvBind = null;

    view2131558612.setOnClickListener(null);
    view2131558612 = null;
  }
}
