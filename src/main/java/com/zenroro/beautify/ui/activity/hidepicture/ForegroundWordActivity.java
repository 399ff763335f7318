/*
 * Collects the foreground text for the text-plus-text effect and hands it to
 * BackgroundWordActivity as the "foreground" extra. Tapping the prompt focuses the text field and
 * raises the keyboard. The toolbar's next button reads the field and refuses empty input.
 */
package com.zenroro.beautify.ui.activity.hidepicture;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenroro.beautify.R;
import com.zenroro.beautify.ui.BaseActivity;

/**
 * 文字+文字
 */

public class ForegroundWordActivity extends BaseActivity {

    @BindView(R.id.edt_foreground)
    EditText mEdtForeground;
    @BindView(R.id.tv_foreground)
    TextView mTvForeground;
    /**
     * Holds the last text read from the field; it is refreshed on every next click, not as the
     * user types.
     */
    private String mForeWord = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foreground_word);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_foreground)
    public void onViewClicked() {
        // Focus is moved into the field before the keyboard is toggled, so typed text lands in
        // this field.
        mEdtForeground.setFocusable(true);//设置输入框可聚焦
        mEdtForeground.setFocusableInTouchMode(true);//设置触摸聚焦
        mEdtForeground.requestFocus();//请求焦点
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown, so a
        // second tap on the prompt closes it again.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void toolBarSettings() {
        super.toolBarSettings();
        mTvTitle.setText(R.string.fore_picture);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.next_step);
        mIvLeft.setVisibility(View.VISIBLE);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at click time, so edits made after a rejected attempt are
                // picked up on the next try.
                mForeWord = mEdtForeground.getText().toString();
                if (TextUtils.isEmpty(mForeWord)) {
                    toast("请输入前景文字");
                    return;
                }
                startActivity(new Intent(mContext, BackgroundWordActivity.class).putExtra("foreground", mForeWord));
            }
        });
    }
}
