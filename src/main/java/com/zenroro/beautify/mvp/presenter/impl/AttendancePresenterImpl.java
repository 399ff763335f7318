/*
 * Sends the daily sign-in request via request(), which runs it off the main thread and calls
 * hideProgress first; error_code 0 hands the whole AttendanceData to loadAttendanceResult, and any
 * other code goes to showFailure.
 */
package com.zenroro.beautify.mvp.presenter.impl;

import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.data.AttendanceData;
import com.zenroro.beautify.mvp.presenter.AttendancePresenter;
import com.zenroro.beautify.mvp.view.AttendanceView;

public class AttendancePresenterImpl extends BasePresenterImpl<AttendanceView>
        implements AttendancePresenter {

    public AttendancePresenterImpl(AttendanceView view) {
        super(view);
    }

    @Override
    public void attendance() {
        request(ApiServiceManager.attendance(), new Callback<AttendanceData>() {
            @Override
            public void call(AttendanceData data) {
                view.loadAttendanceResult(data);
            }
        });
    }
}
