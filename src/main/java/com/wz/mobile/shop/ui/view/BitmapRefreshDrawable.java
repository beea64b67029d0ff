/*
 * Draws the pull-to-refresh indicator for a PullRefreshLayout. setColorSchemeColors paints a
 * 300-degree ring into a cached bitmap, setPercent fades it in and turns it with the pull, and
 * offsetTopAndBottom tracks how far the header has moved. Once start is called, draw takes the
 * angle from the uptime clock and invalidates itself on every frame. The ring keeps spinning this
 * way until stop clears the running flag and resets the pull fraction.
 */
package com.wz.mobile.shop.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;

import com.baoyz.widget.PullRefreshLayout;
import com.baoyz.widget.RefreshDrawable;

/**
 * The pull-to-refresh indicator: a ring bitmap in the scheme's first colour, turned as the list is
 * pulled and spinning while it refreshes.
 */
public class BitmapRefreshDrawable extends RefreshDrawable {

    /**
     * One full turn of the spinning ring takes this many milliseconds; at uptime 1250 draw uses
     * 250 * 360 / 1000 = 90 degrees.
     */
    private static final int TURN_MILLIS = 1000;

    private Bitmap mBitmap;
    private int mSize;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private float mPercent;
    private float mDegrees;
    private int mOffsetTop;
    private boolean mRunning;

    public BitmapRefreshDrawable(Context context, PullRefreshLayout layout) {
        super(context, layout);
        // The ring is 32 dp square, so 64 pixels at density 2; this is set before
        // setColorSchemeColors, which sizes the bitmap from it.
        mSize = (int) (32 * context.getResources().getDisplayMetrics().density);
        // Builds a grey ring so mBitmap exists before any colour scheme is supplied.
        setColorSchemeColors(new int[]{Color.GRAY});
    }

    @Override
    public void setPercent(float percent) {
        // Clamps the pull fraction to 0..1; a pull of 1.4 becomes 1, which gives a full 360-degree
        // turn and full opacity.
        mPercent = Math.min(1f, Math.max(0f, percent));
        mDegrees = 360 * mPercent;
        invalidateSelf();
    }

    @Override
    public void setColorSchemeColors(int[] colorSchemeColors) {
        // A null or empty scheme keeps the current bitmap.
        if (colorSchemeColors == null || colorSchemeColors.length == 0) {
            return;
        }
        // Insets the arc by the stroke width, an eighth of the size, so the round caps stay inside
        // the bitmap.
        float stroke = mSize / 8f;
        Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(stroke);
        ring.setStrokeCap(Paint.Cap.ROUND);
        ring.setColor(colorSchemeColors[0]);
        mBitmap = Bitmap.createBitmap(mSize, mSize, Bitmap.Config.ARGB_8888);
        new Canvas(mBitmap).drawArc(new RectF(stroke, stroke, mSize - stroke, mSize - stroke), 0, 300, false, ring);
        invalidateSelf();
    }

    @Override
    public void offsetTopAndBottom(int offset) {
        mOffsetTop += offset;
        invalidateSelf();
    }

    @Override
    public void start() {
        mRunning = true;
        invalidateSelf();
    }

    @Override
    public void stop() {
        mRunning = false;
        mPercent = 0;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!mRunning && mPercent == 0) {
            return;
        }
        if (mRunning) {
            // The angle is the clock modulo one turn; invalidating again schedules the next frame,
            // so the spin runs without a separate animator.
            mDegrees = SystemClock.uptimeMillis() % TURN_MILLIS * 360f / TURN_MILLIS;
            invalidateSelf();
        }
        // The ring fades in with the pull: at 50% pull, alpha is 127.
        mPaint.setAlpha(mRunning ? 255 : (int) (255 * mPercent));
        float left = getBounds().centerX() - mSize / 2f;
        // Centres the ring in the revealed strip, which is capped at the bounds height; an offset
        // of 100 px with a size of 64 px puts top 18 px below the bounds top.
        float top = getBounds().top + (Math.min(mOffsetTop, getBounds().height()) - mSize) / 2f;
        canvas.save();
        canvas.rotate(mDegrees, left + mSize / 2f, top + mSize / 2f);
        canvas.drawBitmap(mBitmap, left, top, mPaint);
        canvas.restore();
    }
}
