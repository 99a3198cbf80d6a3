/*
 * Binds TimingHomeArmActivity's two time labels and two tappable rows to views under a root and
 * sends clicks on either row to onViewClicked. The constructor looks up each view by id and keeps
 * both rows for unbind. unbind nulls every bound field and detaches both listeners, and calling it
 * again throws.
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

public class TimingHomeArmActivity_ViewBinding implements Unbinder {
    private TimingHomeArmActivity target;

    private View oneLlView;
    private View twoLlView;


    @UiThread
    public TimingHomeArmActivity_ViewBinding(TimingHomeArmActivity target) {
        // Searches from the window's decor view, so setContentView must have run before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TimingHomeArmActivity_ViewBinding(final TimingHomeArmActivity target, View source) {
        this.target = target;

        target.mTimingHomeArmOneTv = Utils.findRequiredViewAsType(source, R.id.timing_home_arm_one_tv, "field 'mTimingHomeArmOneTv'", TextView.class);
        // The required lookup fails if the layout lacks this id. The row is stored in oneLlView so
        // that unbind can detach its listener.
        View oneView = Utils.findRequiredView(source, R.id.timing_home_arm_one_ll, "field 'mTimingHomeArmOneLl' and method 'onViewClicked'");
        target.mTimingHomeArmOneLl = Utils.castView(oneView, R.id.timing_home_arm_one_ll, "field 'mTimingHomeArmOneLl'", LinearLayout.class);
        oneLlView = oneView;

        // The debouncing listener discards a click that comes before it has re-enabled itself
        // after the previous one, so a quick double tap shows the picker only once.
        oneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mTimingHomeArmTwoTv = Utils.findRequiredViewAsType(source, R.id.timing_home_arm_two_tv, "field 'mTimingHomeArmTwoTv'", TextView.class);
        View twoView = Utils.findRequiredView(source, R.id.timing_home_arm_two_ll, "field 'mTimingHomeArmTwoLl' and method 'onViewClicked'");
        target.mTimingHomeArmTwoLl = Utils.castView(twoView, R.id.timing_home_arm_two_ll, "field 'mTimingHomeArmTwoLl'", LinearLayout.class);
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
        TimingHomeArmActivity bind = target;
        // target serves as the bound flag: it is null only after the first unbind, so a repeat
        // call throws here.
        if (bind == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        bind.mTimingHomeArmOneTv = null;
        bind.mTimingHomeArmOneLl = null;
        bind.mTimingHomeArmTwoTv = null;
        bind.mTimingHomeArmTwoLl = null;

        // Clearing both listeners keeps the rows from calling back into the activity once it is
        // unbound.
        oneLlView.setOnClickListener(null);
        oneLlView = null;

        twoLlView.setOnClickListener(null);
        twoLlView = null;

    }
}
