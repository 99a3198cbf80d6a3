/*
 * Attaches the ViewPager and page indicator of the GSM control screen to GsmDeviceControlActivity
 * by id, and clears both on unbind. A lookup fails at once when a view is missing or has another
 * type. A second unbind throws, because the first one clears the target reference.
 */
package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionGSM;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gizwits.opensource.appkit.R;
import com.rd.PageIndicatorView;

public class GsmDeviceControlActivity_ViewBinding implements Unbinder {
  private GsmDeviceControlActivity target;

  @UiThread
  public GsmDeviceControlActivity_ViewBinding(GsmDeviceControlActivity target) {
    // The window's decor view is the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GsmDeviceControlActivity_ViewBinding(GsmDeviceControlActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mPageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'mPageIndicatorView'", PageIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GsmDeviceControlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mPageIndicatorView = null;
  }
}
