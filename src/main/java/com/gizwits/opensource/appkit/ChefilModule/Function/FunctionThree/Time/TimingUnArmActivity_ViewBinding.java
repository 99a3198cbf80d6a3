/*
 * Connects TimingUnArmActivity's annotated fields to views and routes clicks on the two rows to
 * its onViewClicked. The constructor looks up each view in the given root, assigns it to the
 * activity field and attaches click listeners. unbind later clears those fields and listeners, and
 * it may run only once.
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

public class TimingUnArmActivity_ViewBinding implements Unbinder {
  private TimingUnArmActivity target;

  /**
   * The row views are kept so that unbind can remove their click listeners.
   */
  private View view2131296733;

  private View view2131296735;

  @UiThread
  public TimingUnArmActivity_ViewBinding(TimingUnArmActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimingUnArmActivity_ViewBinding(final TimingUnArmActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing or has the wrong type, and the error
    // message names the quoted field.
    target.mTimingUnArmOneTv = Utils.findRequiredViewAsType(source, R.id.timing_un_arm_one_tv, "field 'mTimingUnArmOneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.timing_un_arm_one_ll, "field 'mTimingUnArmOneLl' and method 'onViewClicked'");
    target.mTimingUnArmOneLl = Utils.castView(view, R.id.timing_un_arm_one_ll, "field 'mTimingUnArmOneLl'", LinearLayout.class);
    view2131296733 = view;
    // A debounced listener drops a second click that arrives before the first has been handled, so
    // a quick double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTimingUnArmTwoTv = Utils.findRequiredViewAsType(source, R.id.timing_un_arm_two_tv, "field 'mTimingUnArmTwoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.timing_un_arm_two_ll, "field 'mTimingUnArmTwoLl' and method 'onViewClicked'");
    target.mTimingUnArmTwoLl = Utils.castView(view, R.id.timing_un_arm_two_ll, "field 'mTimingUnArmTwoLl'", LinearLayout.class);
    view2131296735 = view;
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
    TimingUnArmActivity target = this.target;
    // A second call to unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimingUnArmOneTv = null;
    target.mTimingUnArmOneLl = null;
    target.mTimingUnArmTwoTv = null;
    target.mTimingUnArmTwoLl = null;

    // The listeners are detached so the rows no longer hold a reference to the activity.
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
  }
}
