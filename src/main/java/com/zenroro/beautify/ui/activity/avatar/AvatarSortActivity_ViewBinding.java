/*
 * Binds AvatarSortActivity's pager, tab group, indicator, tab container and synced scroll view to
 * the views with matching ids under a source view, which is the window's decor view by default.
 * unbind sets all five fields back to null. Each lookup fails if its view is missing or is not of
 * the expected type, so a layout lacking any of these five ids cannot be bound.
 */
package com.zenroro.beautify.ui.activity.avatar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.beautify.R;

public class AvatarSortActivity_ViewBinding implements Unbinder {
  private AvatarSortActivity target;

  @UiThread public AvatarSortActivity_ViewBinding(AvatarSortActivity target) {
    // With no source view given, the search covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public AvatarSortActivity_ViewBinding(AvatarSortActivity target, View source) {
    this.target = target;

    // Each field is set from the view found under source with the matching id, checked against the
    // expected class.
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    target.mRgNavContent =
        Utils.findRequiredViewAsType(source, R.id.rg_nav_content, "field 'mRgNavContent'",
            RadioGroup.class);
    target.mIvNavIndicator =
        Utils.findRequiredViewAsType(source, R.id.iv_nav_indicator, "field 'mIvNavIndicator'",
            ImageView.class);
    target.mRlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'mRlNav'",
        RelativeLayout.class);
    target.mMHsv =
        Utils.findRequiredViewAsType(source, R.id.mHsv, "field 'mMHsv'", SyncHorizontalScrollView.class);
  }

  @Override @CallSuper public void unbind() {
    AvatarSortActivity target = this.target;
    // unbind works only once: it sets target to null first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every bound view, so the activity no longer holds them after unbinding.
    target.mVp = null;
    target.mRgNavContent = null;
    target.mIvNavIndicator = null;
    target.mRlNav = null;
    target.mMHsv = null;
  }
}
