/*
 * A scrolling text view whose items are LampBean objects; each item shows the bean's title field
 * and info field as its two texts, and the view gives the base class a fixed item height of 12.
 */
package com.wz.mobile.shop.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.wz.mobile.shop.ui.view.bean.LampBean;

/**
 * 竖行的列表跑马灯
 */
public class VerticalLampView extends BaseAutoScrollTextView<LampBean> {
    public VerticalLampView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VerticalLampView(Context context) {
        super(context);
    }

    public VerticalLampView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getAdertisementHeight() {
        return 12;
    }

    @Override
    public String getTextTitle(LampBean data) {
        return data.title;
    }

    @Override
    public String getTextInfo(LampBean data) {
        return data.info;
    }
}
