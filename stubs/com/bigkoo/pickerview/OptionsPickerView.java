/*
 * Stand-in for Android-PickerView's OptionsPickerView (not served): picks one item of a list on a
 * wheel in a platform dialog and reports its index.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

public class OptionsPickerView extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener listener;
    private List<?> items;
    private NumberPicker wheel;

    private OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setPicker(List<?> items) {
        this.items = items;
    }

    @Override
    protected View createContent() {
        wheel = new NumberPicker(context);
        String[] values = new String[items.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(items.get(i));
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        return wheel;
    }

    @Override
    protected void onSubmit(View submitView) {
        // Only one wheel exists here, so options2 and options3 are always 0; OptionsPickerView can
        // show up to three linked wheels through setPicker.
        listener.onOptionsSelect(wheel.getValue(), 0, 0, submitView);
    }

    public static class Builder extends BasePickerView.Builder<Builder, OptionsPickerView> {
        public Builder(Context context, OnOptionsSelectListener listener) {
            super(new OptionsPickerView(context, listener));
        }
    }
}
