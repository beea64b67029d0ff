/*
 * Draws solid dividers between RecyclerView items. getItemOffsets reserves mDividerHeight pixels
 * after each item except the last, and onDraw paints a rectangle in the paint colour into that gap
 * for each attached child. The two methods must agree on where the gap lies, which is why both
 * repeat the orientation test and the last-item check.
 */
package com.wz.mobile.shop.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A divider of the given thickness and colour between the items of a list. The orientation is the
 * divider's own: HORIZONTAL lines lie between stacked rows, VERTICAL lines between side-by-side items.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Compared only against LinearLayoutManager.HORIZONTAL; any other value takes the
     * vertical-line branch.
     */
    private int mOrientation;
    private int mDividerHeight;
    private Paint mPaint;

    /**
     * dividerHeight is in pixels and serves both as the reserved gap and as the drawn thickness.
     */
    public DividerItemDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last adapter position gets no gap, so no divider follows the final item.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            // Horizontal lines need room below the item; the vertical branch reserves it on the
            // right instead.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Skipped for the same reason as in getItemOffsets: no gap was reserved after the last
            // item.
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            // Starts past the child's margin so the line lands inside the gap that getItemOffsets
            // reserved.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                int top = child.getBottom() + params.bottomMargin;
                // Spans the list's width inside its padding, from the child's bottom margin down
                // by the divider height.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDividerHeight, mPaint);
            } else {
                int left = child.getRight() + params.rightMargin;
                // A vertical line from the child's right margin, spanning the list's height inside
                // its padding.
                c.drawRect(left, parent.getPaddingTop(), left + mDividerHeight, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
