/*
 * Binds the RecyclerView with id list into DetectorListActivity.mList and clears that field on
 * unbind. The one-argument constructor searches the window's decor view.
 */
package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.Detector;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gizwits.opensource.appkit.R;

public class DetectorListActivity_ViewBinding implements Unbinder {
  private DetectorListActivity target;

  @UiThread
  public DetectorListActivity_ViewBinding(DetectorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetectorListActivity_ViewBinding(DetectorListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when no view with this id exists; the text names the field in
    // that error.
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetectorListActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
