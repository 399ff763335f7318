package com.zenroro.beautify.mvp.presenter;

/**
 * Daily sign-in; the result goes to AttendanceView.
 */
public interface AttendancePresenter {
    void attendance();
}
