/*
 * Binds the fragment's annotated fields to views found under the given root view. Clicks on the
 * host-type button reach onViewClicked through a debouncing listener. unbind clears the fields and
 * removes that listener. A second unbind throws, because target is already null.
 */
package com.gizwits.opensource.appkit.ChefilModule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gizwits.opensource.appkit.R;

public class FunctionTwoFragment_ViewBinding implements Unbinder {
  private FunctionTwoFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View viewBtnHostType;

  @UiThread
  public FunctionTwoFragment_ViewBinding(final FunctionTwoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the description text in its message.
    view = Utils.findRequiredView(source, R.id.btn_host_type, "field 'mBtnHostType' and method 'onViewClicked'");
    target.mBtnHostType = Utils.castView(view, R.id.btn_host_type, "field 'mBtnHostType'", Button.class);
    viewBtnHostType = view;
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
    FunctionTwoFragment target = this.target;
    // Guards against a second unbind; onCreateView makes a new binding whenever it reuses the
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnHostType = null;
    target.mList = null;

    viewBtnHostType.setOnClickListener(null);
    viewBtnHostType = null;
  }
}
