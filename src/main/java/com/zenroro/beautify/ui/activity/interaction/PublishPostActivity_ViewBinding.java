/*
 * Finds PublishPostActivity's content EditText by id and stores it in mEdtContent, then nulls that
 * field on unbind.
 */
package com.zenroro.beautify.ui.activity.interaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.beautify.R;

public class PublishPostActivity_ViewBinding implements Unbinder {
  private PublishPostActivity target;

  @UiThread
  public PublishPostActivity_ViewBinding(PublishPostActivity target) {
    // The window's decor view is searched, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishPostActivity_ViewBinding(PublishPostActivity target, View source) {
    this.target = target;

    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishPostActivity target = this.target;
    // After the first unbind target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtContent = null;
  }
}
