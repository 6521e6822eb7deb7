/*
 * Checks that a chapter page restores its web view scroll after the member leaves and reopens the
 * chapter. The new view starts at 0 and reaches the saved 320 only after the page-finished
 * callback fires for the chapter URL.
 */
package com.mirivan.cnc.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import app.course.detail.CourseDetailFragment2;
import app.course.detail.CourseDetailFragment3;

import com.mirivan.cnc.R;

import org.junit.Test;

public class ChapterPageTest extends CourseTestBase {

    @Test
    public void thePageRemembersItsScrollPosition() {
        CourseDetailFragment2 f = chapterPage(0, 0);
        WebView web = view(f, R.id.tv_con);
        String url = server().baseUrl() + "app/chapter/show/1001.html";
        web.scrollTo(0, 320);
        main.onBackPressed();
        chapter(shown(CourseDetailFragment3.class), 0, 0).performClick();
        WebView again = view(shown(CourseDetailFragment2.class), R.id.tv_con);
        assertEquals(0, again.getScrollY());
        // The callback is fired by hand with the chapter URL, and the restored scroll is asserted
        // only after it.
        shadowOf(again).getWebViewClient().onPageFinished(again, url);
        assertEquals(320, again.getScrollY());
    }
}
