/*
 * Wires the add screen's three text fields, its add row and its click handler into GsmAddActivity,
 * and undoes that wiring on unbind. The constructor finds each view by id in the source view and
 * fails at once if one is absent or of the wrong type. It keeps the add row so that unbind can
 * detach its listener.
 */
package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionGSM;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gizwits.opensource.appkit.R;

public class GsmAddActivity_ViewBinding implements Unbinder {
  private GsmAddActivity target;

  private View addLlView;

  @UiThread
  public GsmAddActivity_ViewBinding(GsmAddActivity target) {
    // With no explicit root, lookups start from the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GsmAddActivity_ViewBinding(final GsmAddActivity target, View source) {
    this.target = target;

    View view;
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", EditText.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'mNumberTv'", EditText.class);
    target.mPasswordTv = Utils.findRequiredViewAsType(source, R.id.password_tv, "field 'mPasswordTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_ll, "field 'mAddLl' and method 'onViewClicked'");
    target.mAddLl = Utils.castView(view, R.id.add_ll, "field 'mAddLl'", LinearLayout.class);
    addLlView = view;
    // The debouncing listener drops taps that follow one another too quickly, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GsmAddActivity target = this.target;
    // A second unbind throws instead of clearing twice, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mNumberTv = null;
    target.mPasswordTv = null;
    target.mAddLl = null;

    addLlView.setOnClickListener(null);
    addLlView = null;
  }
}
