/*
 * Gives the main screen's tabs the same helpers as BaseActivity: a toast, one reused loading
 * dialog, guarded EventBus registration, and BaseView callbacks. showProgress does nothing, while
 * hideProgress, showFailure and showError close the dialog. toast and showDialog use
 * getActivity(), so they need the fragment to be attached.
 */
package com.zenroro.beautify.ui;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.zenroro.beautify.mvp.base.BaseView;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the main screen's tabs: toasts, the loading dialog and EventBus registration.
 */
public class BaseFragment extends Fragment implements BaseView {
    /**
     * Built lazily on the first showDialog and reused for the fragment's lifetime.
     */
    private ProgressDialog mDialog;

    public void toast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showDialog() {
        if (mDialog == null) {
            // The dialog is bound to the activity in place at the time of the first call.
            mDialog = new ProgressDialog(getActivity());
            mDialog.setMessage("加载中...");
        }
        mDialog.show();
    }

    public void hideDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * onStart runs again on each return to the screen: register only once.
     */
    public void register() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Empty, so a request's progress callback opens nothing; tabs that want the dialog call
     * showDialog themselves.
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
