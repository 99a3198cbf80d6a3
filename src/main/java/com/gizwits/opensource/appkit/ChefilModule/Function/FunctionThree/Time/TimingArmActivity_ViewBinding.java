/*
 * Connects TimingArmActivity's two time labels and two tappable rows to views under a given root
 * and routes clicks on either row to onViewClicked. The constructor finds each view by id and
 * keeps both rows so that unbind can detach their listeners. unbind clears every bound field and
 * may run only once.
 */
package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.Time;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gizwits.opensource.appkit.R;

public class TimingArmActivity_ViewBinding implements Unbinder {
    private TimingArmActivity target;

    private View oneLlView;
    private View twoLlView;


    @UiThread
    public TimingArmActivity_ViewBinding(TimingArmActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TimingArmActivity_ViewBinding(final TimingArmActivity target, View source) {
        this.target = target;

        target.mTimingArmOneTv = Utils.findRequiredViewAsType(source, R.id.timing_arm_one_tv, "field 'mTimingArmOneTv'", TextView.class);
        // The required lookup fails if the row id is missing from the layout. The row is kept in
        // oneLlView for unbind.
        View oneView = Utils.findRequiredView(source, R.id.timing_arm_one_ll, "field 'mTimingArmOneLl' and method 'onViewClicked'");
        target.mTimingArmOneLl = Utils.castView(oneView, R.id.timing_arm_one_ll, "field 'mTimingArmOneLl'", LinearLayout.class);
        oneLlView = oneView;

        // The debouncing listener ignores a repeated click that arrives before it re-enables
        // itself, so a fast double tap opens the picker once.
        oneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mTimingArmTwoTv = Utils.findRequiredViewAsType(source, R.id.timing_arm_two_tv, "field 'mTimingArmTwoTv'", TextView.class);
        View twoView = Utils.findRequiredView(source, R.id.timing_arm_two_ll, "field 'mTimingArmTwoLl' and method 'onViewClicked'");
        target.mTimingArmTwoLl = Utils.castView(twoView, R.id.timing_arm_two_ll, "field 'mTimingArmTwoLl'", LinearLayout.class);
        twoLlView = twoView;

        twoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }


    @CallSuper
    @Override
    public void unbind() {
        TimingArmActivity bind = target;
        // A second unbind throws, because the first one cleared target.
        if (bind == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        bind.mTimingArmOneTv = null;
        bind.mTimingArmOneLl = null;
        bind.mTimingArmTwoTv = null;
        bind.mTimingArmTwoLl = null;

        // Removing the listeners stops the rows from reaching the activity through their click
        // handlers after unbinding.
        oneLlView.setOnClickListener(null);
        oneLlView = null;

        twoLlView.setOnClickListener(null);
        twoLlView = null;

    }
}
