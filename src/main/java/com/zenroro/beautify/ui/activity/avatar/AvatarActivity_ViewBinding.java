/*
 * Binds AvatarActivity's mSrvAvatar field to the view with id srv_avatar, searched for under the
 * window's decor view when no source view is given, and clears that field again on unbind.
 * findRequiredViewAsType fails if the view is missing or is of another type.
 */
package com.zenroro.beautify.ui.activity.avatar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.beautify.R;
import com.zenroro.beautify.widget.SwipeRecyclerView;

public class AvatarActivity_ViewBinding implements Unbinder {
  private AvatarActivity target;

  @UiThread public AvatarActivity_ViewBinding(AvatarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public AvatarActivity_ViewBinding(AvatarActivity target, View source) {
    this.target = target;

    target.mSrvAvatar = Utils.findRequiredViewAsType(source, R.id.srv_avatar, "field 'mSrvAvatar'",
        SwipeRecyclerView.class);
  }

  @Override @CallSuper public void unbind() {
    AvatarActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrvAvatar = null;
  }
}
