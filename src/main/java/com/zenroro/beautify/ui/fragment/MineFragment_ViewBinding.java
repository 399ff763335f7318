/*
 * Binds views from the fragment's layout to the fragment's fields and sends clicks on eleven of
 * them to one handler, onViewClicked, using Butter Knife helpers. The constructor looks up each
 * view under the given root and checks its type. It then stores the view on the fragment and, for
 * clickable views, keeps its own reference in a view field and installs a debouncing listener.
 * unbind reverses this once: it clears the fragment's fields, then removes each listener through
 * those kept references. A second unbind call throws because target is already null.
 */
package com.zenroro.beautify.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.beautify.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings; unbind sets it to null, and a repeated unbind is detected
   * that way.
   */
  private MineFragment target;

  /**
   * Keeps the avatar view so unbind can remove its click listener; each view field below does the
   * same for one other clickable view. Views that only fill a field get no such reference because
   * there is no listener to undo.
   */
  private View view2131558577;

  private View view2131558750;

  private View view2131558733;

  private View view2131558734;

  private View view2131558737;

  private View view2131558741;

  private View view2131558743;

  private View view2131558745;

  private View view2131558748;

  private View view2131558736;

  private View view2131558739;

  /**
   * Must run on the main thread, after the layout containing every listed id has been inflated
   * into source. A missing id, or a view of the wrong class, makes the lookup fail with the quoted
   * description in its message, so a failed lookup is never skipped silently.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, because the plain View is needed both for the cast field and
    // for the kept listener reference.
    View view;
    view = Utils.findRequiredView(source, R.id.civ_avatar, "field 'mCivAvatar' and method 'onViewClicked'");
    target.mCivAvatar = Utils.castView(view, R.id.civ_avatar, "field 'mCivAvatar'", CircleImageView.class);
    view2131558577 = view;
    // Every listener forwards to the same onViewClicked, so the fragment must tell the views apart
    // by the clicked view's id. The debouncing base class drops any click, on this or another
    // debounced view, that comes before the main thread has run the task that re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call and assigned directly, with
    // no reference kept here.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_exit, "field 'mRlExit' and method 'onViewClicked'");
    target.mRlExit = Utils.castView(view, R.id.rl_exit, "field 'mRlExit'", RelativeLayout.class);
    view2131558750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'mTvSign' and method 'onViewClicked'");
    target.mTvSign = Utils.castView(view, R.id.tv_sign, "field 'mTvSign'", TextView.class);
    view2131558733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    view2131558734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvVipAvatar = Utils.findRequiredViewAsType(source, R.id.iv_vip_avatar, "field 'mIvVipAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_buy_vip, "field 'mRlBuyVip' and method 'onViewClicked'");
    target.mRlBuyVip = Utils.castView(view, R.id.rl_buy_vip, "field 'mRlBuyVip'", RelativeLayout.class);
    view2131558737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvIntegralAvatar = Utils.findRequiredViewAsType(source, R.id.iv_integral_avatar, "field 'mIvIntegralAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_buy_integral, "field 'mRlBuyIntegral' and method 'onViewClicked'");
    target.mRlBuyIntegral = Utils.castView(view, R.id.rl_buy_integral, "field 'mRlBuyIntegral'", RelativeLayout.class);
    view2131558741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvRecordAvatar = Utils.findRequiredViewAsType(source, R.id.iv_record_avatar, "field 'mIvRecordAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_buy_record, "field 'mRlBuyRecord' and method 'onViewClicked'");
    target.mRlBuyRecord = Utils.castView(view, R.id.rl_buy_record, "field 'mRlBuyRecord'", RelativeLayout.class);
    view2131558743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvGetAvatar = Utils.findRequiredViewAsType(source, R.id.iv_get_avatar, "field 'mIvGetAvatar'", ImageView.class);
    target.mIvGo = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'mIvGo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_get_integral, "field 'mRlGetIntegral' and method 'onViewClicked'");
    target.mRlGetIntegral = Utils.castView(view, R.id.rl_get_integral, "field 'mRlGetIntegral'", RelativeLayout.class);
    view2131558745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvServiceAvatar = Utils.findRequiredViewAsType(source, R.id.iv_service_avatar, "field 'mIvServiceAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_service, "field 'mRlService' and method 'onViewClicked'");
    target.mRlService = Utils.castView(view, R.id.rl_service, "field 'mRlService'", RelativeLayout.class);
    view2131558748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the other clickable views except the avatar, this one is cast to ImageView, yet it
    // still routes to the same handler.
    view = Utils.findRequiredView(source, R.id.iv_bind, "field 'mIvBind' and method 'onViewClicked'");
    target.mIvBind = Utils.castView(view, R.id.iv_bind, "field 'mIvBind'", ImageView.class);
    view2131558736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvFirstAvatar = Utils.findRequiredViewAsType(source, R.id.iv_first_avatar, "field 'mIvFirstAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_first_buy, "field 'mRlFirstBuy' and method 'onViewClicked'");
    target.mRlFirstBuy = Utils.castView(view, R.id.rl_first_buy, "field 'mRlFirstBuy'", RelativeLayout.class);
    view2131558739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call once, when the fragment's views are being torn down; CallSuper requires any override to
   * call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    // Nulling the fragment's fields stops it from holding on to the old view hierarchy after those
    // views are gone.
    target.mCivAvatar = null;
    target.mTvName = null;
    target.mTvIntegral = null;
    target.mRlExit = null;
    target.mTvSign = null;
    target.mTvLogin = null;
    target.mIvVipAvatar = null;
    target.mRlBuyVip = null;
    target.mIvIntegralAvatar = null;
    target.mRlBuyIntegral = null;
    target.mIvRecordAvatar = null;
    target.mRlBuyRecord = null;
    target.mIvGetAvatar = null;
    target.mIvGo = null;
    target.mRlGetIntegral = null;
    target.mIvServiceAvatar = null;
    target.mRlService = null;
    target.mIvBind = null;
    target.mIvFirstAvatar = null;
    target.mRlFirstBuy = null;

    // Each listener captures the fragment, so removing it breaks the path from a retained view
    // back to the fragment. These fields are not null here, because the constructor either set all
    // of them or threw.
    view2131558577.setOnClickListener(null);
    view2131558577 = null;
    view2131558750.setOnClickListener(null);
    view2131558750 = null;
    view2131558733.setOnClickListener(null);
    view2131558733 = null;
    view2131558734.setOnClickListener(null);
    view2131558734 = null;
    view2131558737.setOnClickListener(null);
    view2131558737 = null;
    view2131558741.setOnClickListener(null);
    view2131558741 = null;
    view2131558743.setOnClickListener(null);
    view2131558743 = null;
    view2131558745.setOnClickListener(null);
    view2131558745 = null;
    view2131558748.setOnClickListener(null);
    view2131558748 = null;
    view2131558736.setOnClickListener(null);
    view2131558736 = null;
    view2131558739.setOnClickListener(null);
    view2131558739 = null;
  }
}
