/*
 * Wires InteractionDetailsActivity's annotated fields to the views of its window and sends taps on
 * the reply text to onViewClicked. The one-argument constructor binds against the activity's decor
 * view. unbind clears every field and the listener and may run only once; a second call throws.
 */
package com.zenroro.beautify.ui.activity.interaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.beautify.R;
import com.zenroro.beautify.widget.SwipeRecyclerView;

public class InteractionDetailsActivity_ViewBinding implements Unbinder {
    private InteractionDetailsActivity target;

    /**
     * Held so unbind can detach the click listener from the reply view after the target's field is
     * nulled.
     */
    private View replyView;

    @UiThread
    public InteractionDetailsActivity_ViewBinding(InteractionDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InteractionDetailsActivity_ViewBinding(final InteractionDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view is not of
        // the named type.
        target.mIvPostAvatar = Utils.findRequiredViewAsType(source, R.id.iv_post_avatar, "field 'mIvPostAvatar'", ImageView.class);
        target.mTvPostName = Utils.findRequiredViewAsType(source, R.id.tv_post_name, "field 'mTvPostName'", TextView.class);
        target.mTvPostTime = Utils.findRequiredViewAsType(source, R.id.tv_post_time, "field 'mTvPostTime'", TextView.class);
        target.mTvPostContent = Utils.findRequiredViewAsType(source, R.id.tv_post_content, "field 'mTvPostContent'", TextView.class);
        // Bound as a plain View, so only its presence is checked, not its type.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        target.mSrvReply = Utils.findRequiredViewAsType(source, R.id.srv_reply, "field 'mSrvReply'", SwipeRecyclerView.class);
        target.mEdtReply = Utils.findRequiredViewAsType(source, R.id.edt_reply, "field 'mEdtReply'", EditText.class);
        // The reply view is found once and serves both as mTvReply and as the click source.
        view = Utils.findRequiredView(source, R.id.tv_reply, "field 'mTvReply' and method 'onViewClicked'");
        target.mTvReply = Utils.castView(view, R.id.tv_reply, "field 'mTvReply'", TextView.class);
        replyView = view;
        // The debouncing listener ignores clicks that come in quick succession, on top of the
        // button being disabled during a send.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mLlReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'mLlReply'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InteractionDetailsActivity target = this.target;
        // target is copied and nulled before the fields are cleared, so a repeated unbind fails
        // here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mIvPostAvatar = null;
            target.mTvPostName = null;
            target.mTvPostTime = null;
            target.mTvPostContent = null;
            target.mLine = null;
            target.mSrvReply = null;
            target.mEdtReply = null;
            target.mTvReply = null;
            target.mLlReply = null;
            replyView.setOnClickListener(null);
            replyView = null;
        }
    }
}
