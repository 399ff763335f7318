/*
 * Fills the three view fields of a FeaturedHolder from its item view, and clears them again on
 * unbind. Each lookup uses the library's required-view helper, which throws if the id is absent or
 * the view has another type.
 */
package com.zenroro.beautify.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.felipecsl.asymmetricgridview.AsymmetricGridView;
import com.felipecsl.asymmetricgridview.AsymmetricRecyclerView;
import com.zenroro.beautify.R;

public class FeaturedAdapter$FeaturedHolder_ViewBinding implements Unbinder {
  private FeaturedAdapter.FeaturedHolder target;

  @UiThread
  public FeaturedAdapter$FeaturedHolder_ViewBinding(FeaturedAdapter.FeaturedHolder target,
      View source) {
    // Kept so that unbind can null the same holder's fields later.
    this.target = target;

    target.mTvFeatured = Utils.findRequiredViewAsType(source, R.id.tv_featured, "field 'mTvFeatured'", TextView.class);
    target.mAgvImage = Utils.findRequiredViewAsType(source, R.id.agv_image, "field 'mAgvImage'", AsymmetricGridView.class);
    target.mArvImage = Utils.findRequiredViewAsType(source, R.id.arv_image, "field 'mArvImage'", AsymmetricRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedAdapter.FeaturedHolder target = this.target;
    // A binding can be released once; a second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFeatured = null;
    target.mAgvImage = null;
    target.mArvImage = null;
  }
}
