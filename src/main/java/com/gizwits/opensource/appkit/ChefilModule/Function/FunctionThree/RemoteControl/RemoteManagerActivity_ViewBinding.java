/*
 * Connects RemoteManagerActivity's bound fields and click handler to its layout. The constructor
 * finds each required view by id and assigns it to the matching field. Clicks on the add, delete
 * and name rows are routed through DebouncingOnClickListener to onViewClicked. The three switches
 * are only assigned here, because the activity sets their listeners itself. unbind reverses this
 * once: it nulls the fields and detaches the click listeners held in the view fields, and a second
 * call throws.
 */
package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.RemoteControl;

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

public class RemoteManagerActivity_ViewBinding implements Unbinder {
  private RemoteManagerActivity target;

  /**
   * The three clickable rows are kept so unbind can remove their listeners.
   */
  private View view2131296301;

  private View view2131296404;

  private View view2131296570;

  @UiThread
  public RemoteManagerActivity_ViewBinding(RemoteManagerActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoteManagerActivity_ViewBinding(final RemoteManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming this field and method if the layout lacks the
    // id.
    view = Utils.findRequiredView(source, R.id.add_ll, "field 'mAddLl' and method 'onViewClicked'");
    target.mAddLl = Utils.castView(view, R.id.add_ll, "field 'mAddLl'", LinearLayout.class);
    view2131296301 = view;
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
    target.mDelayArmSwitchButton = Utils.findRequiredViewAsType(source, R.id.delay_arm_switch_button, "field 'mDelayArmSwitchButton'", SwitchButton.class);
    target.mAlarmSwitchButton = Utils.findRequiredViewAsType(source, R.id.alarm_switch_button, "field 'mAlarmSwitchButton'", SwitchButton.class);
    target.mArmUnArmButton = Utils.findRequiredViewAsType(source, R.id.arm_un_arm_button, "field 'mArmUnArmButton'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteManagerActivity target = this.target;
    // target is cleared just below, so a repeated unbind is caught here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddLl = null;
    target.mDeleteLl = null;
    target.mNameTv = null;
    target.mNameLl = null;
    target.mDelayArmSwitchButton = null;
    target.mAlarmSwitchButton = null;
    target.mArmUnArmButton = null;

    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
  }
}
