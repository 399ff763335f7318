/*
 * Two-button dialog callback; YouPayUtils starts a payment query from onSaveClick and leaves
 * onCancelClick empty.
 */
package com.zenroro.beautify.util.youpay;

public interface OnDialogClickListener {
    void onSaveClick();

    void onCancelClick();
}
