/*
 * Makes images in parsed HTML tappable. When the handler sees an img tag, it finds the ImageSpan
 * on the last character of the text built so far. It then lays a ClickableSpan that carries the
 * image's source over that same character, and tapping it shows a long toast with the source.
 */
package com.melbelix.baselib.utils;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Toast;

import java.util.Locale;

import org.xml.sax.XMLReader;

public class HtmlFromUtils$URLTagHandler implements Html.TagHandler {
    public Context context;

    public HtmlFromUtils$URLTagHandler(Context context) {
        // Keeps the application context instead of the one passed in, so every span created here
        // shows its toast through that context.
        this.context = context.getApplicationContext();
    }

    /**
     * 处理自定义html标签的方法
     * opening 是开始标签还是结束标签，
     * tag为html标签名称，
     * output为编辑者，
     * xmlReader用于读取html内容，
     * 遇到img标签时，为图片加上点击事件
     */
    @Override
    public void handleTag(boolean opening, String tag, Editable editable, XMLReader xmlReader) {
        if (tag.toLowerCase(Locale.getDefault()).equals("img")) {
            int len = editable.length();
            // Only the final character is searched, so an image span must already sit at the end
            // of the text, and at least one match is needed for spans[0].
            ImageSpan[] spans = editable.getSpans(len - 1, len, ImageSpan.class);
            String imgURL = spans[0].getSource();
            editable.setSpan(new HtmlFromUtils$URLTagHandler.ImageUrlSpan(this.context, imgURL), len - 1, len, 33);
        }

    }

    public class ImageUrlSpan extends ClickableSpan {
        public Context context;
        public String url;


        public ImageUrlSpan(Context context, String url) {
            this.context = context;
            this.url = url;
        }


        @Override
        public void onClick(View view) {
            Toast.makeText(this.context, "点击图片的地址" + this.url, Toast.LENGTH_LONG).show();
        }
    }
}
