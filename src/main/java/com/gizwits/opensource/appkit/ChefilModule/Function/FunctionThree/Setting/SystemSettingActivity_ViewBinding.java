/*
 * Connects the views of SystemSettingActivity's layout to its fields by id and routes taps on the
 * phone, password and volume rows to onViewClicked. The constructor does all lookups and listener
 * setup, and unbind undoes them once, so the activity's view fields are null afterwards.
 */
package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.Setting;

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

public class SystemSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is cleared in unbind, and its null value marks the bindings as
   * already released.
   */
  private SystemSettingActivity target;

  /**
   * The three clickable rows are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View phoneLlView;
  private View passwordLlView;
  private View volumeLlView;

  @UiThread
  public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each switch lookup is required and typed, so a layout without this id or with a different
    // view type fails here rather than later at use.
    target.mPowerCutSwitchButton = Utils.findRequiredViewAsType(source, R.id.power_cut_switch_button, "field 'mPowerCutSwitchButton'", SwitchButton.class);
    target.mArmNotificationButton = Utils.findRequiredViewAsType(source, R.id.arm_notification_button, "field 'mArmNotificationButton'", SwitchButton.class);
    target.mPowerLowButton = Utils.findRequiredViewAsType(source, R.id.power_low_button, "field 'mPowerLowButton'", SwitchButton.class);
    target.mWirelessButton = Utils.findRequiredViewAsType(source, R.id.wireless_button, "field 'mWirelessButton'", SwitchButton.class);
    target.mGsmButton = Utils.findRequiredViewAsType(source, R.id.gsm_button, "field 'mGsmButton'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.phone_ll, "field 'mPhoneLl' and method 'onViewClicked'");
    target.mPhoneLl = Utils.castView(view, R.id.phone_ll, "field 'mPhoneLl'", LinearLayout.class);
    phoneLlView = view;
    // The debouncing listener filters rapid repeated taps, so a double tap does not open two
    // dialogs or send a command twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPasswordTv = Utils.findRequiredViewAsType(source, R.id.password_tv, "field 'mPasswordTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.password_ll, "field 'mPasswordLl' and method 'onViewClicked'");
    target.mPasswordLl = Utils.castView(view, R.id.password_ll, "field 'mPasswordLl'", LinearLayout.class);
    passwordLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVolumeTv = Utils.findRequiredViewAsType(source, R.id.volume_tv, "field 'mVolumeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.volume_ll, "field 'mVolumeLl' and method 'onViewClicked'");
    target.mVolumeLl = Utils.castView(view, R.id.volume_ll, "field 'mVolumeLl'", LinearLayout.class);
    volumeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemSettingActivity target = this.target;
    // A second unbind throws instead of running twice, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPowerCutSwitchButton = null;
    target.mArmNotificationButton = null;
    target.mPowerLowButton = null;
    target.mWirelessButton = null;
    target.mGsmButton = null;
    target.mPhoneLl = null;
    target.mPasswordTv = null;
    target.mPasswordLl = null;
    target.mVolumeTv = null;
    target.mVolumeLl = null;
    target.mPhoneTv = null;

    // Removing the listeners releases the references to the activity that they hold.
    phoneLlView.setOnClickListener(null);
    phoneLlView = null;
    passwordLlView.setOnClickListener(null);
    passwordLlView = null;
    volumeLlView.setOnClickListener(null);
    volumeLlView = null;
  }
}
