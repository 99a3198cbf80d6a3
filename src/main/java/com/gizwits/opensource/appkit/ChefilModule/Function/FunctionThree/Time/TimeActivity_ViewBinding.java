/*
 * Connects TimeActivity to its layout. The constructor finds each required view, stores it in the
 * activity's field, and gives the eight row views a click listener that forwards to onViewClicked.
 * Those eight clickable views are also kept here so that unbind can remove their listeners. unbind
 * may be called only once; it clears the activity's view fields and the listeners, which drops the
 * references between the views and the activity.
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

public class TimeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the binding has already been
   * released.
   */
  private TimeActivity target;

  /**
   * Each of these fields holds one clickable row view and is kept only so that unbind can detach
   * its listener.
   */
  private View view2131296700;

  private View view2131296722;

  private View view2131296732;

  private View view2131296727;

  private View view2131296309;

  private View view2131296397;

  private View view2131296393;

  private View view2131296587;

  @UiThread
  public TimeActivity_ViewBinding(TimeActivity target) {
    // Uses the activity window's decor view as the root to search, so the content view must
    // already be set, as onCreate does with setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeActivity_ViewBinding(final TimeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that includes the description string when the id is
    // absent, and castView does the same when the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.system_time_ll, "field 'mSystemTimeLl' and method 'onViewClicked'");
    target.mSystemTimeLl = Utils.castView(view, R.id.system_time_ll, "field 'mSystemTimeLl'", LinearLayout.class);
    view2131296700 = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled,
    // so a quick double tap opens one screen or picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timing_arm_ll, "field 'mTimingArmLl' and method 'onViewClicked'");
    target.mTimingArmLl = Utils.castView(view, R.id.timing_arm_ll, "field 'mTimingArmLl'", LinearLayout.class);
    view2131296722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timing_un_arm_ll, "field 'mTimingUnArmLl' and method 'onViewClicked'");
    target.mTimingUnArmLl = Utils.castView(view, R.id.timing_un_arm_ll, "field 'mTimingUnArmLl'", LinearLayout.class);
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timing_home_arm_ll, "field 'mTimingHomeArmLl' and method 'onViewClicked'");
    target.mTimingHomeArmLl = Utils.castView(view, R.id.timing_home_arm_ll, "field 'mTimingHomeArmLl'", LinearLayout.class);
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The TextViews have no click handler, so they are looked up and cast in one call and are not
    // kept for unbind.
    target.mAlarmTimeTv = Utils.findRequiredViewAsType(source, R.id.alarm_time_tv, "field 'mAlarmTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alarm_time_ll, "field 'mAlarmTimeLl' and method 'onViewClicked'");
    target.mAlarmTimeLl = Utils.castView(view, R.id.alarm_time_ll, "field 'mAlarmTimeLl'", LinearLayout.class);
    view2131296309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDelayArmTv = Utils.findRequiredViewAsType(source, R.id.delay_arm_tv, "field 'mDelayArmTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delay_arm_ll, "field 'mDelayArmLl' and method 'onViewClicked'");
    target.mDelayArmLl = Utils.castView(view, R.id.delay_arm_ll, "field 'mDelayArmLl'", LinearLayout.class);
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDelayAlarmTv = Utils.findRequiredViewAsType(source, R.id.delay_alarm_tv, "field 'mDelayAlarmTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delay_alarm_ll, "field 'mDelayAlarmLl' and method 'onViewClicked'");
    target.mDelayAlarmLl = Utils.castView(view, R.id.delay_alarm_ll, "field 'mDelayAlarmLl'", LinearLayout.class);
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOldTv = Utils.findRequiredViewAsType(source, R.id.old_tv, "field 'mOldTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.old_ll, "field 'mOldLl' and method 'onViewClicked'");
    target.mOldLl = Utils.castView(view, R.id.old_ll, "field 'mOldLl'", LinearLayout.class);
    view2131296587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeActivity target = this.target;
    // target is nulled before anything else, so a second unbind throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields leaves the activity holding no references to its views after unbind.
    target.mSystemTimeLl = null;
    target.mTimingArmLl = null;
    target.mTimingUnArmLl = null;
    target.mTimingHomeArmLl = null;
    target.mAlarmTimeTv = null;
    target.mAlarmTimeLl = null;
    target.mDelayArmTv = null;
    target.mDelayArmLl = null;
    target.mDelayAlarmTv = null;
    target.mDelayAlarmLl = null;
    target.mOldTv = null;
    target.mOldLl = null;

    // Removing the listeners drops each view's reference to its anonymous listener, which holds
    // the activity through the captured target.
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296587.setOnClickListener(null);
    view2131296587 = null;
  }
}
