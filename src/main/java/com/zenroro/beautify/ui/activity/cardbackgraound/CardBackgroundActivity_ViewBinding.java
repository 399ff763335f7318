/*
 * Binds CardBackgroundActivity's list view to its mSrvCard field and clears the field again on
 * unbind. The one-argument constructor looks the view up from the window's decor view. unbind may
 * run only once.
 */
package com.zenroro.beautify.ui.activity.cardbackgraound;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.beautify.R;
import com.zenroro.beautify.widget.SwipeRecyclerView;

public class CardBackgroundActivity_ViewBinding implements Unbinder {
  private CardBackgroundActivity target;

  @UiThread
  public CardBackgroundActivity_ViewBinding(CardBackgroundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardBackgroundActivity_ViewBinding(CardBackgroundActivity target, View source) {
    this.target = target;

    target.mSrvCard = Utils.findRequiredViewAsType(source, R.id.srv_card, "field 'mSrvCard'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardBackgroundActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrvCard = null;
  }
}
