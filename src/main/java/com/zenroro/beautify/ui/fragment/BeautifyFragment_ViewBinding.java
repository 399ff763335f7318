/*
 * Wires six TextViews of BeautifyFragment from a root view it is given. Each view is looked up by
 * id, stored in its matching fragment field, kept in a view field here, and given a debouncing
 * listener that calls onViewClicked with the clicked view. All six share one handler, so the
 * fragment tells them apart by the view passed in. unbind reverses the work: it nulls the six
 * fragment fields, removes each listener, drops the stored views, and throws if it is called
 * twice.
 */
package com.zenroro.beautify.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.beautify.R;

/**
 * Binds the beautify tab's six entries and sends their clicks to onViewClicked.
 */
public class BeautifyFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the second-call check in unbind relies on that.
   */
  private BeautifyFragment target;

  /**
   * The six view fields keep the wired views so that unbind can remove their listeners without
   * another lookup.
   */
  private View viewTvQqPhotoWall;

  private View viewTvQqCardBg;

  private View viewTvQqAvatar;

  private View viewTvQqWallpaper;

  private View viewTvQqZoneBg;

  private View viewTvQqSign;

  /**
   * There is no one-argument form here; the caller supplies the root view to search.
   */
  @UiThread
  public BeautifyFragment_ViewBinding(final BeautifyFragment target, View source) {
    this.target = target;

    // view is reused for every lookup, and the final target lets the listeners call back into the
    // fragment.
    View view;
    // Throws with this description at bind time if the id is missing from source.
    view = Utils.findRequiredView(source, R.id.tv_qq_photo_wall, "field 'mTvQqPhotoWall' and method 'onViewClicked'");
    target.mTvQqPhotoWall = Utils.castView(view, R.id.tv_qq_photo_wall, "field 'mTvQqPhotoWall'", TextView.class);
    viewTvQqPhotoWall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, passed on so that the fragment can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // Each of the following blocks repeats the same four steps for one more id.
    view = Utils.findRequiredView(source, R.id.tv_qq_card_bg, "field 'mTvQqCardBg' and method 'onViewClicked'");
    target.mTvQqCardBg = Utils.castView(view, R.id.tv_qq_card_bg, "field 'mTvQqCardBg'", TextView.class);
    viewTvQqCardBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq_avatar, "field 'mTvQqAvatar' and method 'onViewClicked'");
    target.mTvQqAvatar = Utils.castView(view, R.id.tv_qq_avatar, "field 'mTvQqAvatar'", TextView.class);
    viewTvQqAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq_wallpaper, "field 'mTvQqWallpaper' and method 'onViewClicked'");
    target.mTvQqWallpaper = Utils.castView(view, R.id.tv_qq_wallpaper, "field 'mTvQqWallpaper'", TextView.class);
    viewTvQqWallpaper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq_zone_bg, "field 'mTvQqZoneBg' and method 'onViewClicked'");
    target.mTvQqZoneBg = Utils.castView(view, R.id.tv_qq_zone_bg, "field 'mTvQqZoneBg'", TextView.class);
    viewTvQqZoneBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq_sign, "field 'mTvQqSign' and method 'onViewClicked'");
    target.mTvQqSign = Utils.castView(view, R.id.tv_qq_sign, "field 'mTvQqSign'", TextView.class);
    viewTvQqSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment fields are nulled so that the fragment keeps no reference to the views after
    // unbind.
    target.mTvQqPhotoWall = null;
    target.mTvQqCardBg = null;
    target.mTvQqAvatar = null;
    target.mTvQqWallpaper = null;
    target.mTvQqZoneBg = null;
    target.mTvQqSign = null;

    // Listeners are removed before the stored views are dropped; after this no click reaches the
    // fragment.
    viewTvQqPhotoWall.setOnClickListener(null);
    viewTvQqPhotoWall = null;
    viewTvQqCardBg.setOnClickListener(null);
    viewTvQqCardBg = null;
    viewTvQqAvatar.setOnClickListener(null);
    viewTvQqAvatar = null;
    viewTvQqWallpaper.setOnClickListener(null);
    viewTvQqWallpaper = null;
    viewTvQqZoneBg.setOnClickListener(null);
    viewTvQqZoneBg = null;
    viewTvQqSign.setOnClickListener(null);
    viewTvQqSign = null;
  }
}
