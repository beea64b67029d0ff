// Stand-in for XLHRatingBar (com.example.xlhratingbar_lib), which is not served by any registry:
// a row of stars; a tap on a star selects it and those before it and reports the count.
package com.example.xlhratingbar_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class XLHRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onChange(int countSelected);
    }

    private int mCountSelected;
    private OnRatingChangeListener mListener;

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setCountNum(5);
    }

    /** Rebuilds the row with count stars; the selection is kept up to the new count. */
    public void setCountNum(int count) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView star = new ImageView(getContext());
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCountSelected(index + 1);
                    if (mListener != null) {
                        mListener.onChange(mCountSelected);
                    }
                }
            });
            addView(star);
        }
        setCountSelected(mCountSelected);
    }

    /** Marks the first count stars selected; does not call the listener. */
    public void setCountSelected(int count) {
        mCountSelected = Math.max(0, Math.min(count, getChildCount()));
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < mCountSelected
                    ? android.R.drawable.star_big_on : android.R.drawable.star_big_off);
        }
    }

    public int getCountSelected() {
        return mCountSelected;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }
}
