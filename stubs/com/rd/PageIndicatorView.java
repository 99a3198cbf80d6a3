/*
 * Stand-in for PageIndicatorView (not served): a dot per page of a ViewPager, the current page's
 * dot in a stronger colour, following the pager as it moves.
 */
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one dot per pager page, four radii apart, and recolours the selected dot at once on page
 * change; unlike the library, this stub ignores XML attributes and never animates.
 */
public class PageIndicatorView extends View {
    private final float mRadius = 4 * getResources().getDisplayMetrics().density;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount;
    private int mSelected;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        mCount = viewPager.getAdapter().getCount();
        mSelected = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mSelected = position;
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (mCount * 4 * mRadius), widthMeasureSpec),
                resolveSize((int) (4 * mRadius), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float start = (getWidth() - mCount * 4 * mRadius) / 2 + 2 * mRadius;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mSelected ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(start + i * 4 * mRadius, getHeight() / 2f, mRadius, mPaint);
        }
    }
}
