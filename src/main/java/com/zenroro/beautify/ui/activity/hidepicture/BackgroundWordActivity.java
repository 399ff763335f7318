/*
 * Takes a foreground word from the "foreground" extra, lets the user type a background word, and
 * opens EffectWordActivity with both. Tapping the label makes the edit field focusable, focuses it
 * and toggles the soft keyboard. The preview button reads the field when it is clicked and will
 * not continue while the field is empty.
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

public class BackgroundWordActivity extends BaseActivity {

    @BindView(R.id.tv_background)
    TextView mTvBackground;
    @BindView(R.id.edt_background)
    EditText mEdtBackground;

    private String mForeWord = "";
    private String mBackWord = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_word);
        ButterKnife.bind(this);
        mForeWord = getIntent().getStringExtra("foreground");

    }

    @OnClick(R.id.tv_background)
    public void onViewClicked() {
        // Both focus flags are set before requestFocus, because a view that is not focusable
        // ignores the request.
        mEdtBackground.setFocusable(true);
        mEdtBackground.setFocusableInTouchMode(true);
        mEdtBackground.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggling shows the keyboard when it is hidden and hides it when it is shown, so a second
        // tap on the label can close it again.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void toolBarSettings() {
        super.toolBarSettings();
        mTvTitle.setText(R.string.back_picture);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.preview);
        mIvLeft.setVisibility(View.VISIBLE);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read here rather than on each keystroke, so mBackWord holds the text as it was
                // at the last preview tap.
                mBackWord = mEdtBackground.getText().toString();
                if (TextUtils.isEmpty(mBackWord)) {
                    toast("请输入后景文字");
                } else {
                    startActivity(new Intent(mContext, EffectWordActivity.class)
                            .putExtra("foreground", mForeWord)
                            .putExtra("background", mBackWord));
                }
            }
        });
    }
}
