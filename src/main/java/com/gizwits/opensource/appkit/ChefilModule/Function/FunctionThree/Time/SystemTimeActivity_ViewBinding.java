/*
 * Connects SystemTimeActivity to its layout. It looks up the three label TextViews and three row
 * LinearLayouts under the given root, stores them in the activity's fields, and gives each row a
 * click listener that forwards to onViewClicked. The row views are kept so unbind can detach those
 * listeners and null every field it set. unbind may run only once.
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

public class SystemTimeActivity_ViewBinding implements Unbinder {
  private SystemTimeActivity target;

  private View autoLlView;

  private View formatLlView;

  private View timeDateLlView;

  @UiThread
  public SystemTimeActivity_ViewBinding(SystemTimeActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run; onCreate
    // calls it before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemTimeActivity_ViewBinding(final SystemTimeActivity target, View source) {
    this.target = target;

    View view;
    target.mAutoTv = Utils.findRequiredViewAsType(source, R.id.auto_tv, "field 'mAutoTv'", TextView.class);
    // findRequiredView throws if the layout lacks the id, and the message names the field and
    // method bound to it.
    view = Utils.findRequiredView(source, R.id.auto_ll, "field 'mAutoLl' and method 'onViewClicked'");
    target.mAutoLl = Utils.castView(view, R.id.auto_ll, "field 'mAutoLl'", LinearLayout.class);
    // Kept so unbind can remove this listener later.
    autoLlView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been
    // processed, so a quick double tap opens a picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFormatTv = Utils.findRequiredViewAsType(source, R.id.format_tv, "field 'mFormatTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.format_ll, "field 'mFormatLl' and method 'onViewClicked'");
    target.mFormatLl = Utils.castView(view, R.id.format_ll, "field 'mFormatLl'", LinearLayout.class);
    formatLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTimeDateTv = Utils.findRequiredViewAsType(source, R.id.time_date_tv, "field 'mTimeDateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_date_ll, "field 'mTimeDateLl' and method 'onViewClicked'");
    target.mTimeDateLl = Utils.castView(view, R.id.time_date_ll, "field 'mTimeDateLl'", LinearLayout.class);
    timeDateLlView = view;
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
    SystemTimeActivity target = this.target;
    // A second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAutoTv = null;
    target.mAutoLl = null;
    target.mFormatTv = null;
    target.mFormatLl = null;
    target.mTimeDateTv = null;
    target.mTimeDateLl = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners after unbinding.
    autoLlView.setOnClickListener(null);
    autoLlView = null;
    formatLlView.setOnClickListener(null);
    formatLlView = null;
    timeDateLlView.setOnClickListener(null);
    timeDateLlView = null;
  }
}
