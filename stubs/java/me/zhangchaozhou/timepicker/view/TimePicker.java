/*
 * Stand-in for the timepicker library's TimePicker view (not served): a row of wheels for year,
 * month, day, hour, minute and second, starting at the current time. Each change reports the
 * whole selection as "yyyy-MM-dd HH:mm:ss".
 */
package me.zhangchaozhou.timepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class TimePicker extends LinearLayout implements NumberPicker.OnValueChangeListener {
    private final NumberPicker mYear, mMonth, mDay, mHour, mMinute, mSecond;
    private OnSelectedListener mListener;

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        Calendar now = Calendar.getInstance();
        mYear = addWheel(1900, 2100, now.get(Calendar.YEAR));
        mMonth = addWheel(1, 12, now.get(Calendar.MONTH) + 1);
        mDay = addWheel(1, 31, now.get(Calendar.DAY_OF_MONTH));
        mHour = addWheel(0, 23, now.get(Calendar.HOUR_OF_DAY));
        mMinute = addWheel(0, 59, now.get(Calendar.MINUTE));
        mSecond = addWheel(0, 59, now.get(Calendar.SECOND));
        fitDays();
    }

    private NumberPicker addWheel(int min, int max, int value) {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheel.setOnValueChangedListener(this);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Limits the day wheel to the length of the chosen month. */
    private void fitDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(mYear.getValue(), mMonth.getValue() - 1, 1);
        mDay.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (picker == mYear || picker == mMonth) {
            fitDays();
        }
        if (mListener != null) {
            mListener.onSelected(String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d", mYear.getValue(),
                    mMonth.getValue(), mDay.getValue(), mHour.getValue(), mMinute.getValue(), mSecond.getValue()));
        }
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mListener = listener;
    }

    public interface OnSelectedListener {
        void onSelected(String time);
    }
}
