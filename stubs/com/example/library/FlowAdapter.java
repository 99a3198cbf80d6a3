/*
 * Stand-in for AutoFlowLayout's FlowAdapter (not served): the items of an AutoFlowLayout and the
 * view of each.
 */
package com.example.library;

import android.view.View;

import java.util.List;

public abstract class FlowAdapter<T> {
    private final List<T> mList;

    public FlowAdapter(List<T> list) {
        mList = list;
    }

    public int getCount() {
        return mList.size();
    }

    public abstract View getView(int position);
}
