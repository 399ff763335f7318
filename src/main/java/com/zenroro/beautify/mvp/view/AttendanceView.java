/*
 * Screen-side callback that receives an AttendanceData result and extends BaseView.
 */
package com.zenroro.beautify.mvp.view;

import com.zenroro.beautify.mvp.base.BaseView;
import com.zenroro.beautify.mvp.data.AttendanceData;

public interface AttendanceView extends BaseView {
    void loadAttendanceResult(AttendanceData result);
}
