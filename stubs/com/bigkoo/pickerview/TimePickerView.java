/*
 * Stand-in for Android-PickerView's TimePickerView (not served): picks a date and/or a time in a
 * platform dialog, with the platform's date and time pickers for the fields setType turns on and
 * a wheel for the seconds.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(java.util.Date date, View v);
    }

    private final OnTimeSelectListener listener;
    /**
     * Year, month, day, hours, minutes, seconds.
     */
    private boolean[] type = {true, true, true, true, true, true};
    private Calendar date = Calendar.getInstance();
    private Calendar startDate;
    private Calendar endDate;
    private DatePicker datePicker;
    private TimePicker timePicker;
    private NumberPicker secondPicker;

    private TimePickerView(Context context, OnTimeSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected View createContent() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        datePicker = null;
        timePicker = null;
        secondPicker = null;
        // Any one of the year, month or day flags shows the whole platform date picker, and either
        // the hour or the minute flag shows the whole time picker; TimePickerView shows a wheel
        // only for each field whose flag is set.
        if (type[0] || type[1] || type[2]) {
            datePicker = new DatePicker(context);
            if (startDate != null) {
                datePicker.setMinDate(startDate.getTimeInMillis());
                datePicker.setMaxDate(endDate.getTimeInMillis());
            }
            datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
            content.addView(datePicker);
        }
        if (type[3] || type[4]) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setCurrentHour(date.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(date.get(Calendar.MINUTE));
            content.addView(timePicker);
        }
        if (type[5]) {
            secondPicker = new NumberPicker(context);
            secondPicker.setMinValue(0);
            secondPicker.setMaxValue(59);
            secondPicker.setValue(date.get(Calendar.SECOND));
            content.addView(secondPicker);
        }
        return content;
    }

    @Override
    protected void onSubmit(View submitView) {
        Calendar picked = (Calendar) date.clone();
        if (datePicker != null) {
            picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        if (timePicker != null) {
            picked.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
            picked.set(Calendar.MINUTE, timePicker.getCurrentMinute());
        }
        if (secondPicker != null) {
            picked.set(Calendar.SECOND, secondPicker.getValue());
        }
        listener.onTimeSelect(picked.getTime(), submitView);
    }

    public static class Builder extends BasePickerView.Builder<Builder, TimePickerView> {
        public Builder(Context context, OnTimeSelectListener listener) {
            super(new TimePickerView(context, listener));
        }

        public Builder setType(boolean[] type) {
            view.type = type;
            return this;
        }

        /**
         * The platform pickers show no unit labels, so the labels are not used.
         */
        public Builder setLabel(String year, String month, String day, String hours, String minutes, String seconds) {
            return this;
        }

        public Builder setDate(Calendar date) {
            view.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            view.startDate = startDate;
            view.endDate = endDate;
            return this;
        }
    }
}
