// Stand-in for RecyclerViewItemDecoration (com.arjinmc.recyclerviewdecoration), which is not served by
// any registry: gaps between RecyclerView items, filled with a colour. Linear lists get a divider of
// `thickness` after every item but the last; grids get the grid spacings between columns and rows.
package com.arjinmc.recyclerviewdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mThickness;
    private final int mGridHorizontalSpacing;
    private final int mGridVerticalSpacing;
    private final Rect mOffsets = new Rect();

    private RecyclerViewItemDecoration(Builder builder) {
        mPaint.setColor(builder.color);
        mThickness = builder.thickness;
        mGridHorizontalSpacing = builder.gridHorizontalSpacing;
        mGridVerticalSpacing = builder.gridVerticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int count = adapter.getItemCount();
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) lm;
            int spans = grid.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int span = lookup.getSpanIndex(position, spans);
            int size = lookup.getSpanSize(position);
            boolean lastGroup = lookup.getSpanGroupIndex(position, spans) == lookup.getSpanGroupIndex(count - 1, spans);
            boolean vertical = grid.getOrientation() == GridLayoutManager.VERTICAL;
            // spacing across the spans is shared out so that every span keeps the same size
            int across = vertical ? mGridHorizontalSpacing : mGridVerticalSpacing;
            int along = vertical ? mGridVerticalSpacing : mGridHorizontalSpacing;
            int start = span * across / spans;
            int end = across - (span + size) * across / spans;
            int after = lastGroup ? 0 : along;
            if (vertical) {
                outRect.set(start, 0, end, after);
            } else {
                outRect.set(0, start, after, end);
            }
        } else if (lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, position < count - 1 ? mThickness : 0, 0);
        } else {
            outRect.set(0, 0, 0, position < count - 1 ? mThickness : 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (Color.alpha(mPaint.getColor()) == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            getItemOffsets(mOffsets, child, parent, state);
            int left = child.getLeft() - mOffsets.left, right = child.getRight() + mOffsets.right;
            int top = child.getTop() - mOffsets.top, bottom = child.getBottom() + mOffsets.bottom;
            c.drawRect(left, top, child.getLeft(), bottom, mPaint);
            c.drawRect(child.getRight(), top, right, bottom, mPaint);
            c.drawRect(child.getLeft(), top, child.getRight(), child.getTop(), mPaint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), bottom, mPaint);
        }
    }

    public static class Builder {
        private int color = Color.TRANSPARENT;
        private int thickness;
        private int gridHorizontalSpacing;
        private int gridVerticalSpacing;

        public Builder(Context context) {
        }

        /** A colour as "#RRGGBB" or "#AARRGGBB". */
        public Builder color(String color) {
            this.color = Color.parseColor(color);
            return this;
        }

        public Builder thickness(int px) {
            this.thickness = px;
            return this;
        }

        public Builder gridHorizontalSpacing(int px) {
            this.gridHorizontalSpacing = px;
            return this;
        }

        public Builder gridVerticalSpacing(int px) {
            this.gridVerticalSpacing = px;
            return this;
        }

        public RecyclerViewItemDecoration create() {
            return new RecyclerViewItemDecoration(this);
        }
    }
}
