/*
 * Binds CardPictureActivity's picture and avatar views and sends taps on the save button to
 * onViewClicked; unbind undoes all of it. The save view is kept in a field so unbind can remove
 * its listener. unbind may run only once, and a second call throws.
 */
package com.zenroro.beautify.ui.activity.cardbackgraound;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.beautify.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CardPictureActivity_ViewBinding implements Unbinder {
  private CardPictureActivity target;

  /**
   * Save button, kept so that unbind can detach its click listener later.
   */
  private View view2131558544;

  @UiThread
  public CardPictureActivity_ViewBinding(CardPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardPictureActivity_ViewBinding(final CardPictureActivity target, View source) {
    this.target = target;

    View view;
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mCivAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'mCivAvatar'", CircleImageView.class);
    // The save button is looked up as a plain View because only its click listener is needed.
    view = Utils.findRequiredView(source, R.id.iv_save, "method 'onViewClicked'");
    view2131558544 = view;
    // A debouncing listener drops taps that come too close together, so one burst of taps does not
    // start several saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardPictureActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPicture = null;
    target.mCivAvatar = null;

    // Detaching the listener drops its reference to the activity held through target.
    view2131558544.setOnClickListener(null);
    view2131558544 = null;
  }
}
