// Stand-in for the PullRefreshLayout library (com.baoyz.widget), which is not served by any registry:
// holds one content view; pulling it down past a threshold while it is scrolled to the top calls the
// refresh listener once; setRefreshing only shows or hides the indicator and never calls the listener.
// The indicator (a RefreshDrawable) is drawn in the strip that the content uncovers at the top.
package com.baoyz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class PullRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private static final float DRAG_RATE = 0.5f;

    private final int mTouchSlop;
    private final int mThreshold;
    private RefreshDrawable mRefreshDrawable;
    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private boolean mDragging;
    private float mInitialY;
    private int mOffset;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = (int) (64 * context.getResources().getDisplayMetrics().density);
        // The default indicator here is a ring arc, unlike the library, whose default refresh
        // style is its material one.
        setRefreshDrawable(new RingDrawable(context, this));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setRefreshDrawable(RefreshDrawable drawable) {
        if (mRefreshDrawable != null) {
            mRefreshDrawable.stop();
            mRefreshDrawable.setCallback(null);
        }
        mRefreshDrawable = drawable;
        drawable.setCallback(this);
        drawable.setColorSchemeColors(new int[]{Color.rgb(0xC9, 0x34, 0x37), Color.rgb(0x37, 0x5B, 0xF1)});
        drawable.setBounds(0, getPaddingTop(), getWidth(), getPaddingTop() + mThreshold);
        drawable.offsetTopAndBottom(mOffset);
        drawable.setPercent(Math.min(1f, mOffset / (float) mThreshold));
        if (mRefreshing) {
            drawable.start();
        }
        invalidate();
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setRefreshing(boolean refreshing) {
        if (mRefreshing == refreshing) {
            return;
        }
        mRefreshing = refreshing;
        if (refreshing) {
            moveTo(mThreshold);
            mRefreshDrawable.start();
        } else {
            mRefreshDrawable.stop();
            moveTo(0);
        }
    }

    private View getTarget() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /**
     * The content and the indicator jump straight to the new offset, while the library animates
     * them back to the start or to the refreshing position.
     */
    private void moveTo(int offset) {
        View target = getTarget();
        mRefreshDrawable.offsetTopAndBottom(offset - mOffset);
        mOffset = offset;
        mRefreshDrawable.setPercent(Math.min(1f, offset / (float) mThreshold));
        if (target != null) {
            target.setTranslationY(offset);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View target = getTarget();
        if (target != null) {
            int w = Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
            int h = Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom());
            target.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View target = getTarget();
        if (target != null) {
            target.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + target.getMeasuredWidth(), getPaddingTop() + target.getMeasuredHeight());
        }
        mRefreshDrawable.setBounds(0, getPaddingTop(), r - l, getPaddingTop() + mThreshold);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mOffset > 0) {
            mRefreshDrawable.draw(canvas);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == mRefreshDrawable || super.verifyDrawable(who);
    }

    private boolean canPull() {
        View target = getTarget();
        return isEnabled() && !mRefreshing && target != null && !target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - mInitialY > mTouchSlop) {
                    mDragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mDragging = false;
                return canPull();
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mInitialY;
                if (!mDragging && dy > mTouchSlop && canPull()) {
                    mDragging = true;
                }
                if (mDragging) {
                    moveTo((int) Math.max(0, Math.min(dy * DRAG_RATE, 2 * mThreshold)));
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && mOffset >= mThreshold) {
                        setRefreshing(true);
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    } else {
                        moveTo(0);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** The indicator used until a caller sets its own: an arc that grows with the pull, a full ring while refreshing. */
    private static class RingDrawable extends RefreshDrawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mOval = new RectF();
        private float mPercent;
        private boolean mRunning;

        RingDrawable(Context context, PullRefreshLayout layout) {
            super(context, layout);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        public void setPercent(float percent) {
            mPercent = percent;
            invalidateSelf();
        }

        @Override
        public void setColorSchemeColors(int[] colors) {
            if (colors != null && colors.length > 0) {
                mPaint.setColor(colors[0]);
            }
        }

        @Override
        public void offsetTopAndBottom(int offset) {
        }

        @Override
        public void draw(Canvas canvas) {
            float r = getBounds().height() / 4f;
            mOval.set(getBounds().centerX() - r, getBounds().centerY() - r, getBounds().centerX() + r, getBounds().centerY() + r);
            canvas.drawArc(mOval, -90, mRunning ? 360 : 300 * mPercent, false, mPaint);
        }

        @Override
        public void start() {
            mRunning = true;
            invalidateSelf();
        }

        @Override
        public void stop() {
            mRunning = false;
            invalidateSelf();
        }

        @Override
        public boolean isRunning() {
            return mRunning;
        }
    }
}
