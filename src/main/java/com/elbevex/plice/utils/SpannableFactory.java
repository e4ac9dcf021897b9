/*
 * Builds styled text in one SpannableStringBuilder, tracking where the latest appended piece
 * begins so each style call covers only that piece.
 */
package com.elbevex.plice.utils;

import android.support.annotation.ColorInt;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

/**
 * 拼接带样式的文字：样式作用在最后一次拼接的那段文字上
 * <pre>
 * SpannableFactory.create("总数 ").append("12").foregroundColor(color).build()
 * </pre>
 */
public final class SpannableFactory {

    private SpannableFactory() {
        throw new IllegalStateException();
    }

    public static Builder create(CharSequence text) {
        return new Builder(text);
    }

    public static final class Builder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        private int start;

        private Builder(CharSequence text) {
            append(text);
        }

        public Builder append(CharSequence text) {
            // Set even for null text, so a style after a null append covers an empty range.
            start = builder.length();
            if (text != null) {
                builder.append(text);
            }
            return this;
        }

        public Builder click(ClickableSpan span) {
            return span(span);
        }

        public Builder foregroundColor(@ColorInt int color) {
            return span(new ForegroundColorSpan(color));
        }

        private Builder span(Object span) {
            // After create("Total ") and append("12"), start is 6 and the length is 8, so the span
            // covers indices 6 up to 8, the text 12.
            builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public SpannableStringBuilder build() {
            // Returns the live builder, not a copy, so later appends change the result.
            return builder;
        }
    }
}
