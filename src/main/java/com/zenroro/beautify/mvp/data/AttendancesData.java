/*
 * Response for the paged attendances endpoint; result holds Attendance entries and stays null if
 * the JSON has no result field.
 */
package com.zenroro.beautify.mvp.data;

import com.zenroro.beautify.mvp.base.BaseData;
import com.zenroro.beautify.mvp.bean.Attendance;

import java.util.List;

public class AttendancesData extends BaseData{
    List<Attendance> result;

    public List<Attendance> getResult() {
        return result;
    }

    public void setResult(List<Attendance> result) {
        this.result = result;
    }
}
