/*
 * Wires the detector management screen's views into a DetectorManagerActivity. The constructor
 * looks up each view by id under a root view and stores it in the activity's fields. It also hooks
 * five rows to the activity's onViewClicked. Each clickable row is kept in a view2131… field so
 * unbind can detach its listener later. Binding must run after the layout is set, because a
 * missing id fails at lookup. unbind reverses the work once and throws on a second call.
 */
package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.Detector;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gizwits.opensource.appkit.R;
import com.kyleduo.switchbutton.SwitchButton;

public class DetectorManagerActivity_ViewBinding implements Unbinder {
  private DetectorManagerActivity target;

  /**
   * Clickable rows are held here rather than read back from the activity, because unbind nulls the
   * activity's fields before it clears these listeners.
   */
  private View view2131296301;

  private View view2131296404;

  private View view2131296570;

  private View view2131296777;

  private View view2131296530;

  @UiThread
  public DetectorManagerActivity_ViewBinding(DetectorManagerActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content is
    // reachable; the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetectorManagerActivity_ViewBinding(final DetectorManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the message text names the field and
    // method, so the failure points at the binding that broke.
    view = Utils.findRequiredView(source, R.id.add_ll, "field 'mAddLl' and method 'onViewClicked'");
    target.mAddLl = Utils.castView(view, R.id.add_ll, "field 'mAddLl'", LinearLayout.class);
    view2131296301 = view;
    // All five rows share one handler, and the activity tells them apart by view id. The
    // debouncing listener drops extra clicks that arrive before the first one is handled, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_ll, "field 'mDeleteLl' and method 'onViewClicked'");
    target.mDeleteLl = Utils.castView(view, R.id.delete_ll, "field 'mDeleteLl'", LinearLayout.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text views are bound by type only and get no click listener, so they need no saved reference
    // for unbind.
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.name_ll, "field 'mNameLl' and method 'onViewClicked'");
    target.mNameLl = Utils.castView(view, R.id.name_ll, "field 'mNameLl'", LinearLayout.class);
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'mTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.type_ll, "field 'mTypeLl' and method 'onViewClicked'");
    target.mTypeLl = Utils.castView(view, R.id.type_ll, "field 'mTypeLl'", LinearLayout.class);
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'mLocationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.location_ll, "field 'mLocationLl' and method 'onViewClicked'");
    target.mLocationLl = Utils.castView(view, R.id.location_ll, "field 'mLocationLl'", LinearLayout.class);
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two switch buttons are only looked up and stored; no listener is attached to them here.
    target.mDelayAlarmSwitchButton = Utils.findRequiredViewAsType(source, R.id.delay_alarm_switch_button, "field 'mDelayAlarmSwitchButton'", SwitchButton.class);
    target.mAlarmSwitchButton = Utils.findRequiredViewAsType(source, R.id.alarm_switch_button, "field 'mAlarmSwitchButton'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetectorManagerActivity target = this.target;
    // A second unbind throws instead of passing silently, which flags a double teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the check above catch any later call.
    this.target = null;

    target.mAddLl = null;
    target.mDeleteLl = null;
    target.mNameTv = null;
    target.mNameLl = null;
    target.mTypeTv = null;
    target.mTypeLl = null;
    target.mLocationTv = null;
    target.mLocationLl = null;
    target.mDelayAlarmSwitchButton = null;
    target.mAlarmSwitchButton = null;

    // Removing each listener drops the anonymous class that captures the activity, so the views no
    // longer keep it reachable.
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
  }
}
