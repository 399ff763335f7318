/*
 * Every screen's layout is placed inside activity_base, and only then are the toolbar fields found
 * and toolBarSettings run. So the toolbar fields are null until setContentView(int) is called, and
 * a subclass override of toolBarSettings runs inside that call. Only an explicit showDialog opens
 * the loading dialog. hideProgress, showFailure, showError and onDestroy all close it. register
 * and unregister must be paired by the subclass around its own lifecycle.
 */
package com.zenroro.beautify.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenroro.beautify.R;
import com.zenroro.beautify.mvp.base.BaseView;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's screens: wraps each layout under the app's own toolbar (back, title, right
 * icon, right text), and gives toasts, the loading dialog and EventBus registration.
 */
public class BaseActivity extends AppCompatActivity implements BaseView {
    /**
     * Set to this in onCreate, so it is null only before super.onCreate has run.
     */
    protected Context mContext;
    protected View mToolBar;
    protected TextView mTvTitle;
    protected ImageView mIvLeft;
    protected ImageView mIvRight;
    protected TextView mTvRight;
    /**
     * Created on the first showDialog and reused afterwards, so repeated calls show one dialog
     * rather than stacking new ones.
     */
    private ProgressDialog mDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with a null parent because super.setContentView below attaches it to the
        // window.
        View frame = LayoutInflater.from(this).inflate(R.layout.activity_base, null);
        ViewGroup content = (ViewGroup) frame.findViewById(R.id.base_content);
        // attachToRoot is true, so the screen's layout becomes a child of base_content inside the
        // frame.
        LayoutInflater.from(this).inflate(layoutResID, content, true);
        // The frame, not the screen's layout, becomes the content view; the toolbar ids are looked
        // up only after this.
        super.setContentView(frame);
        mToolBar = frame.findViewById(R.id.base_toolbar);
        mTvTitle = (TextView) frame.findViewById(R.id.base_title);
        mIvLeft = (ImageView) frame.findViewById(R.id.base_left);
        mIvRight = (ImageView) frame.findViewById(R.id.base_right);
        mTvRight = (TextView) frame.findViewById(R.id.base_right_text);
        // Runs during setContentView, so an override must not use subclass fields that are
        // assigned after setContentView returns.
        toolBarSettings();
    }

    /**
     * Toolbar defaults: title and bar shown, back, right icon and right text hidden. Subclasses
     * call super first, then turn on what they need.
     */
    protected void toolBarSettings() {
        mToolBar.setVisibility(View.VISIBLE);
        mTvTitle.setVisibility(View.VISIBLE);
        mIvLeft.setVisibility(View.GONE);
        mIvRight.setVisibility(View.GONE);
        mTvRight.setVisibility(View.GONE);
        // The back icon always finishes the screen; a subclass only has to make mIvLeft visible.
        mIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showDialog() {
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setMessage("加载中...");
        }
        mDialog.show();
    }

    public void hideDialog() {
        // The isShowing check makes this a no-op when the dialog was never created or is already
        // closed, so callers need not track its state.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void register() {
        // EventBus throws when the same subscriber registers twice, so repeated calls from the
        // lifecycle are filtered here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before the activity goes, so its window does not outlive the
        // activity.
        hideDialog();
        super.onDestroy();
    }

    /**
     * Left empty: the dialog is opened only through showDialog, while the other three callbacks
     * close it.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
        hideDialog();
    }

    @Override
    public void showFailure(String failure) {
        hideDialog();
    }

    @Override
    public void showError(Throwable t) {
        hideDialog();
    }
}
