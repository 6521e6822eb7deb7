package com.mirivan.cnc.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import app.buycourse.ui.HomeworkFragment;
import app.buycourse.ui.HomeworkFragment2;
import app.course.detail.CourseDetailFragment2;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mirivan.cnc.R;

import org.junit.Test;

public class ChapterPageTest extends CourseTestBase {

    private CourseDetailFragment2 open() throws Exception {
        needsBindings();
        login(MEMBER);
        return host(CourseDetailFragment2.Companion.newInstance("1001", true, "<p>什么是营养</p>"));
    }

    @Test
    public void thePageRemembersItsScrollPosition() throws Exception {
        CourseDetailFragment2 f = open();
        WebView web = view(f, R.id.tv_con);
        String url = server().baseUrl() + "app/chapter/show/1001.html";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        web.scrollTo(0, 320);
        activity.onBackPressed();
        wait(100);

        CourseDetailFragment2 again = host(CourseDetailFragment2.Companion.newInstance("1001", true, ""));
        WebView web2 = view(again, R.id.tv_con);
        assertEquals(0, web2.getScrollY());
        shadowOf(web2).getWebViewClient().onPageFinished(web2, url);
        assertEquals(320, web2.getScrollY());
    }

    @Test
    public void homeworkOpensToAnswerAndAfterFinishingToTheResults() throws Exception {
        CourseDetailFragment2 f = open();
        View button = ((android.view.ViewGroup) view(f, R.id.cn_doWork)).getChildAt(0);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        shown(HomeworkFragment2.class);
        activity.onBackPressed();
        wait(100);

        LiveEventBus.get("finishHomeWork", Boolean.class).post(true);
        wait(100);
        button.performClick();
        assertTrue(shown(HomeworkFragment.class).isVisible());
    }
}
