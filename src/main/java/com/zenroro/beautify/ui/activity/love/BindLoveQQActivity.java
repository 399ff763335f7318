/*
 * Lets the user link or unlink a QQ number, keeping the linked number in the "_User" preferences
 * under "qq". refreshView reads that value into the qq field and switches the screen between an
 * input box (nothing stored) and a display of the stored number, while the single button's click
 * handler branches on the same field. Binding checks the typed text and calls the bind presenter,
 * and unbinding asks for confirmation first. Each success callback updates preferences, refreshes
 * the screen and posts a QQEvent carrying the new bound state.
 */
package com.zenroro.beautify.ui.activity.love;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenroro.beautify.R;
import com.zenroro.beautify.event.QQEvent;
import com.zenroro.beautify.mvp.data.UnbindQQData;
import com.zenroro.beautify.mvp.presenter.BindQQPresenter;
import com.zenroro.beautify.mvp.presenter.UnbindQQPresenter;
import com.zenroro.beautify.mvp.presenter.impl.BindQQPresenterImpl;
import com.zenroro.beautify.mvp.presenter.impl.UnbindQQPresenterImpl;
import com.zenroro.beautify.mvp.view.BindQQView;
import com.zenroro.beautify.mvp.view.UnbindQQView;
import com.zenroro.beautify.ui.BaseActivity;
import com.zenroro.beautify.util.RegexUtils;
import com.zenroro.beautify.util.SPUtils;
import com.zenroro.beautify.widget.dialog.ChooseDialog;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

public class BindLoveQQActivity extends BaseActivity implements BindQQView, UnbindQQView {

    @BindView(R.id.edt_bind_qq)
    EditText edtBindQq;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    /**
     * Both presenters are given this activity, which implements both the bind and unbind view
     * interfaces.
     */
    BindQQPresenter bindQQPresenter;
    UnbindQQPresenter unbindQQPresenter;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    /**
     * Cached copy of the stored QQ number, where empty means not bound; only refreshView writes
     * it, so the click handler chooses bind or unbind from the state of the last refresh.
     */
    String qq;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_love_qq);
        ButterKnife.bind(this);
        bindQQPresenter = new BindQQPresenterImpl(this);
        unbindQQPresenter = new UnbindQQPresenterImpl(this);
        // Must follow ButterKnife.bind, since refreshView touches the bound views.
        refreshView();

    }

    private void refreshView() {
        qq = (String) SPUtils.get(this, "_User", "qq", "");
        if (TextUtils.isEmpty(qq)) {
            edtBindQq.setVisibility(View.VISIBLE);
            // Clears any text left from an earlier bind so the box is empty again after an unbind.
            edtBindQq.setText("");
            llQq.setVisibility(View.GONE);
            tvBind.setText(getResources().getString(R.string.bind_qq));
            tvBind.setBackgroundResource(R.drawable.shape_pay_bg);
        } else {
            edtBindQq.setVisibility(View.GONE);
            llQq.setVisibility(View.VISIBLE);
            tvBind.setText(getResources().getString(R.string.unbind_qq));
            tvQq.setText(qq);
            tvBind.setBackgroundResource(R.drawable.shape_unbind_qq_bg);
        }

    }

    @OnClick(R.id.tv_bind)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bind:
                // Bind mode: the typed text is checked first for emptiness and then with
                // RegexUtils.isQQ, and either failure stops with a toast before any request is
                // made.
                if (TextUtils.isEmpty(qq)) {
                    String tmpQQ = edtBindQq.getText().toString();
                    if (TextUtils.isEmpty(tmpQQ)) {
                        Toast.makeText(this, R.string.write_qq, Toast.LENGTH_LONG).show();
                        break;
                    }
                    if (!RegexUtils.isQQ(tmpQQ)) {
                        Toast.makeText(this, R.string.write_right_qq, Toast.LENGTH_LONG).show();
                        break;
                    }
                    Logger.i(tmpQQ);
                    showDialog();
                    bindQQPresenter.bindQQ(tmpQQ);
                    break;
                } else {
                    // Unbinding starts only from onConfirm; onCancel merely closes the dialog and
                    // logs.
                    final ChooseDialog chooseDialog = new ChooseDialog(mContext);
                    chooseDialog.setTitle("解绑QQ");
                    chooseDialog.setCancel("取消解绑");
                    chooseDialog.setConfirm("确定解绑");
                    chooseDialog.setMessage("是否确定解绑？");
                    chooseDialog.setChooseListener(new ChooseDialog.OnChooseListener() {
                        @Override
                        public void onCancel() {
                            chooseDialog.dismiss();
                            Logger.i("取消解绑QQ");
                        }

                        @Override
                        public void onConfirm() {
                            Logger.i("确定解绑QQ");
                            showDialog();
                            unbindQQPresenter.unbindQQ();
                            chooseDialog.dismiss();

                        }
                    });
                    chooseDialog.show();


                    break;

                }
        }
    }

    @Override
    public void loadBindQQResult(String result) {
        toast("绑定成功");
        // The number saved is read back from the input box at this moment, not taken from result,
        // so it is whatever the box holds when the response arrives.
        SPUtils.put(this, "_User", "qq", edtBindQq.getText().toString());
        // Re-reads the value just saved, which switches the screen to the stored number and the
        // button to unbind.
        refreshView();
        QQEvent qqEvent = new QQEvent();
        qqEvent.setBind(true);
        EventBus.getDefault().post(qqEvent);


    }

    @Override
    public void loadUnbindQQResult(UnbindQQData result) {
        toast("解绑成功");
        // With the key removed, SPUtils.get in refreshView falls back to "", which returns the
        // screen to bind mode.
        SPUtils.remove(this, "_User", "qq");
        refreshView();
        QQEvent qqEvent = new QQEvent();
        qqEvent.setBind(false);
        EventBus.getDefault().post(qqEvent);

    }

    @Override
    protected void toolBarSettings() {
        super.toolBarSettings();
        mIvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(getString(R.string.bind_qq));
    }
}
