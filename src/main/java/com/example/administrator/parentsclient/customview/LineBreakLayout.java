/*
 * Places children in rows and wraps to a new row when the next child would pass the right edge. A
 * fixed dp gap separates items and rows. onMeasure and onLayout run the same wrapping walk, one to
 * total the size and one to set positions, so a change to the rule must be made in both. GONE
 * children are skipped in each.
 */
package com.example.administrator.parentsclient.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new line when the next one does not fit
 * (knowledge-point tags).
 */
public class LineBreakLayout extends ViewGroup {

    private static final int SPACE_DP = 8;

    public LineBreakLayout(Context context) {
        super(context);
    }

    public LineBreakLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int space() {
        // 8 dp at density 2.0 gives 16 px, and the cast drops any fraction.
        return (int) (SPACE_DP * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // With no width limit, every child stays on one line.
            maxWidth = Integer.MAX_VALUE;
        }
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 test puts a child wider than the line on a row of its own, with no empty
            // row before it. With maxWidth 300 and a 16 px gap, children 120 and 150 wide both fit
            // (136 + 150 = 286). That leaves x at 302, so a third child 40 wide wraps.
            if (x > 0 && x + w > maxWidth) {
                height += lineHeight + space();
                x = 0;
                lineHeight = 0;
            }
            x += w + space();
            // x includes a trailing gap, which is subtracted so the widest line is measured
            // without it.
            widest = Math.max(widest, x - space());
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Wrapping here uses the width the parent finally assigned. The rows match those counted
        // in onMeasure only when that width equals the measured one.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + space();
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + space();
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
