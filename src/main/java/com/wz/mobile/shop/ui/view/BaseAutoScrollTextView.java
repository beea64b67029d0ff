package com.wz.mobile.shop.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.wz.mobile.shop.ui.view.interfaces.AutoScrollData;

/**
 * Base of the vertical text marquees: one entry (title and info of a T) a line, each line
 * getAdertisementHeight() dp high.
 */
public abstract class BaseAutoScrollTextView<T> extends View implements AutoScrollData<T> {

    public BaseAutoScrollTextView(Context context) {
        super(context);
    }

    public BaseAutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAutoScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Height of one entry, in dp.
     */
    protected abstract int getAdertisementHeight();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Converts dp to px, rounded to the nearest pixel: 30 dp at density 1.5 gives (int) (45 +
        // 0.5) = 45 px.
        int height = (int) (getAdertisementHeight() * getResources().getDisplayMetrics().density + 0.5f);
        // Width follows the parent's spec. Height asks for one entry and gives way to an exact
        // spec or a smaller at-most spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }
}
