/*
 * Finds the three panels record_ll, play_ll and delete_ll in a root view and stores them in the
 * activity's fields. Each panel gets a DebouncingOnClickListener that passes the clicked view to
 * onViewClicked, whose switch on the view id picks the action. Each panel is also kept in its own
 * field here, so unbind can remove exactly those listeners. unbind clears the activity's fields
 * and the listeners, and may run once per binding object.
 */
package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.Address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gizwits.opensource.appkit.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View view7f090175;

  private View view7f090165;

  private View view7f090094;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // Uses the window's decor view as root, so it finds the panels only after setContentView has
    // run, as it has in AddressActivity.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.record_ll, "field 'mRecordLl' and method 'onViewClicked'");
    target.mRecordLl = Utils.castView(view, R.id.record_ll, "field 'mRecordLl'", LinearLayout.class);
    view7f090175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_ll, "field 'mPlayLl' and method 'onViewClicked'");
    target.mPlayLl = Utils.castView(view, R.id.play_ll, "field 'mPlayLl'", LinearLayout.class);
    view7f090165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_ll, "field 'mDeleteLl' and method 'onViewClicked'");
    target.mDeleteLl = Utils.castView(view, R.id.delete_ll, "field 'mDeleteLl'", LinearLayout.class);
    view7f090094 = view;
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
    AddressActivity target = this.target;
    // A second unbind throws. The target is cleared first, so this binding no longer refers to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecordLl = null;
    target.mPlayLl = null;
    target.mDeleteLl = null;

    // Removing the listeners stops the panels from calling back into the activity after unbinding.
    view7f090175.setOnClickListener(null);
    view7f090175 = null;
    view7f090165.setOnClickListener(null);
    view7f090165 = null;
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
  }
}
