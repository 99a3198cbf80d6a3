/*
 * Looks up the fragment's host button and record list in the given root view and assigns them to
 * its fields. Clicks on the button reach onViewClicked through a DebouncingOnClickListener. unbind
 * clears both fields and the button's listener, and may run once per binding object.
 */
package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionGSM;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gizwits.opensource.appkit.R;

public class GsmTwoFragment_ViewBinding implements Unbinder {
  private GsmTwoFragment target;

  /**
   * Kept so unbind can detach the click listener from the same button.
   */
  private View view7f09005b;

  @UiThread
  public GsmTwoFragment_ViewBinding(final GsmTwoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_host_type, "field 'mBtnHostType' and method 'onViewClicked'");
    target.mBtnHostType = Utils.castView(view, R.id.btn_host_type, "field 'mBtnHostType'", Button.class);
    view7f09005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GsmTwoFragment target = this.target;
    // A second unbind on the same binding object throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnHostType = null;
    target.mList = null;

    view7f09005b.setOnClickListener(null);
    view7f09005b = null;
  }
}
