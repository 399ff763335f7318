/*
 * View contract for toggling a progress indicator and showing a failure message or error.
 */
package com.zenroro.beautify.mvp.base;

public interface BaseView {
    void showProgress();

    void hideProgress();

    void showFailure(String failure);

    void showError(Throwable t);
}
