/*
 * Builds styled text in a SpannableStringBuilder by chaining text and span calls. Each span covers
 * the range from spanStart, the start of the latest appended segment, to the current end. For
 * example, create("Hi ").append("there").addColor(c) colors offsets 3 to 8. create returns a fresh
 * builder, while with reuses one static builder.
 */
package app.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

//字符串拼接代码解耦器 SpanUtils.create("正文").addColor(Color.RED).addSize(context, 17).applyTo(tv);
public class SpanUtils {

    public static SpanBuilder create(String text) {
        SpanBuilder result = new SpanBuilder();
        result.replaceText(text);
        return result;
    }

    public static SpanBuilder instance;
    /**
     * Later with calls clear and rewrite this same builder, so a Spannable obtained earlier from
     * with changes along with it.
     */
    public static SpanBuilder with(String text) {
        if (instance == null)
            synchronized (SpanUtils.class) {
                if (instance == null)
                    instance = new SpanBuilder();
            }
        instance.replaceText(text);
        return instance;
    }

    public static class SpanBuilder {
        public int spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        public SpannableStringBuilder text = new SpannableStringBuilder();
        public int spanStart;
        public int textLength;

        public final void replaceText(String text) {
            this.text.clear();
            // Resetting spanStart to 0 makes the next spans cover the whole new text.
            spanStart = 0;
            textLength = text.length();
            this.text.append(text);
        }

        public SpanBuilder append(String text) {
            this.textLength = text.length();
            // Moves spanStart to the old end, so the spans that follow cover only this appended
            // text.
            spanStart = this.text.length();
            this.text.append(text);
            return this;
        }

        /**
         * 设置颜色
         */

        public SpanBuilder addColor(int color) {
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            text.setSpan(span, spanStart, text.length(), spanFlags);
            return addSpan(span);
        }

        public SpanBuilder addSize(Context context, float spTextSize) {
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(spToPx(context, spTextSize));
            return addSpan(span);
        }

        public SpanBuilder addClickSpan(ClickableSpan clickableSpan) {
            return addSpan(clickableSpan);
        }

        public final SpanBuilder addSpan(Object span) {
            text.setSpan(span, spanStart, text.length(), spanFlags);
            return this;
        }

        public void applyTo(TextView textView) {
            textView.setText(getSpannable());
        }

        public SpannableStringBuilder getSpannable() {
            return text;
        }

        /**
         * Rounds to the nearest pixel: 17sp at a scaledDensity of 2.75 is 46.75, and adding 0.5
         * gives 47.
         */
        public final int spToPx(Context context, float spValue) {
            final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
            return (int) (spValue * fontScale + 0.5f);
        }

    }
}
