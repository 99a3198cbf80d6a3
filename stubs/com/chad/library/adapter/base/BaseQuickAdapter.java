/*
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (not served for this
 * support-library code): a RecyclerView adapter over the given list that inflates one layout per
 * row, binds it through convert(), fades rows in as they first appear and reports clicks and long
 * clicks on a row.
 */
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    private final int mLayoutResId;
    private final List<T> mData;
    private boolean mOpenAnimation;
    private int mLastAnimatedPosition = -1;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        // A null list is stored as it is, so getItemCount throws; BaseQuickAdapter replaces a null
        // list with an empty one.
        mData = data;
    }

    protected abstract void convert(K helper, T item);

    /**
     * Rows fade in the first time they are shown.
     */
    public void openLoadAnimation() {
        mOpenAnimation = true;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        final K holder = (K) new BaseViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, holder.getAdapterPosition());
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return mOnItemLongClickListener != null
                        && mOnItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, mData.get(position));
        if (mOpenAnimation && position > mLastAnimatedPosition) {
            mLastAnimatedPosition = position;
            AlphaAnimation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(300);
            holder.itemView.startAnimation(animation);
        }
    }

    @Override
    public int getItemCount() {
        // Only data rows are counted, because this stub has no header, footer, empty or load-more
        // views, which BaseQuickAdapter adds to its count.
        return mData.size();
    }
}
