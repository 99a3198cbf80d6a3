/*
 * Binds PhoneNumberActivity's add, delete and name rows and its name label from a root view. It
 * routes the three rows' clicks to onViewClicked and keeps each row in a view2131… field so unbind
 * can remove its listener. unbind clears the activity's four fields and the listeners once, and
 * throws if called again.
 */
package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.PhoneNumber;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gizwits.opensource.appkit.R;

public class PhoneNumberActivity_ViewBinding implements Unbinder {
  private PhoneNumberActivity target;

  private View view2131296301;

  private View view2131296404;

  private View view2131296570;

  @UiThread
  public PhoneNumberActivity_ViewBinding(PhoneNumberActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneNumberActivity_ViewBinding(final PhoneNumberActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws here with a message naming the field and method.
    view = Utils.findRequiredView(source, R.id.add_ll, "field 'mAddLl' and method 'onViewClicked'");
    target.mAddLl = Utils.castView(view, R.id.add_ll, "field 'mAddLl'", LinearLayout.class);
    view2131296301 = view;
    // Debounced, so rapid repeated taps call onViewClicked once; the activity switches on the view
    // id.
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
    // The label gets no listener, so it needs no saved reference.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneNumberActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddLl = null;
    target.mDeleteLl = null;
    target.mNameTv = null;
    target.mNameLl = null;

    // Detaching each listener drops the anonymous class that captures the activity.
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
  }
}
