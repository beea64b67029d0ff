/*
 * Builds styled text one segment at a time. The builder holds one pending segment plus its color
 * and size ratio. applyLast appends that segment to the accumulated SpannableStringBuilder and
 * attaches its spans. Setters style the pending segment; append and create flush it first.
 */
package com.mobile.library.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

/**
 * 分段设置样式的文字
 */
public class SpannableStringUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {

        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        private CharSequence text;
        private Integer foregroundColor;
        /**
         * -1 marks that no size ratio was set, and applyLast skips the RelativeSizeSpan for
         * exactly that value.
         */
        private float proportion = -1;

        private Builder(CharSequence text) {
            this.text = text;
        }

        public Builder setForegroundColor(int color) {
            foregroundColor = color;
            return this;
        }

        public Builder setProportion(float proportion) {
            this.proportion = proportion;
            return this;
        }

        /**
         * 结束当前段，追加不带样式的新段
         */
        public Builder append(CharSequence text) {
            applyLast();
            this.text = text;
            return this;
        }

        public SpannableStringBuilder create() {
            applyLast();
            return builder;
        }

        private void applyLast() {
            // A null pending segment appends nothing and leaves the pending styles in place.
            if (text == null) {
                return;
            }
            // start and end bracket only the text just appended. For example, after "Total: " (7
            // chars), appending "9.90" puts the spans over 7 to 11.
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            if (foregroundColor != null) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (proportion != -1) {
                builder.setSpan(new RelativeSizeSpan(proportion), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Resetting here starts the next segment unstyled, and a second create call appends
            // nothing more.
            text = null;
            foregroundColor = null;
            proportion = -1;
        }
    }
}
