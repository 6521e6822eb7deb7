/*
 * Test of the article list reached from the fourth home shortcut, and of a category list opened
 * from it. It checks paging: ten rows load, load-more brings the count to twelve, and a refresh
 * goes back to ten. Tapping a row opens a web page whose url argument is the server's base url
 * plus an article path. The category list is then checked for its title, three rows, a refresh and
 * the url of its third row.
 */
package com.mirivan.cnc.misc;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.consult.ArticleListFragment;
import app.ui.consult.ArticleListFragment2;
import app.ui.webview.WebViewFragment;

import com.mirivan.cnc.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

public class ArticleTest extends MiscTestBase {
    /**
     * Reads the url argument of the WebViewFragment that is now shown.
     */
    private String url() {
        return shown(WebViewFragment.class).requireArguments().getString("webView_title_url");
    }

    @Test
    public void articlesLoadMoreAndOpenACategoryAndTheirPages() {
        startMain();
        ViewGroup shortcuts = shownTab().requireView().findViewById(R.id.ll_section);
        ((ViewGroup) shortcuts.getChildAt(3)).getChildAt(0).performClick();
        ArticleListFragment all = shown(ArticleListFragment.class);
        RecyclerView list = rows(all, R.id.rv_consult, 10);
        SmartRefreshLayout srf = all.requireView().findViewById(R.id.srf);
        srf.autoLoadMore();
        // Load-more completes on the looper; the wait lets the two extra rows arrive before rows
        // expects twelve.
        wait(1000);
        rows(all, R.id.rv_consult, 12);
        idleUntil(() -> { // the load-more footer closes first
            wait(50);
            return srf.getState() == RefreshState.None;
        });
        srf.autoRefresh();
        wait(1000);
        // A refresh brings the list back to the first page of ten rows.
        rows(all, R.id.rv_consult, 10);
        tap(list, 0);
        assertEquals(server().baseUrl() + "page/article/411.html", url());
        main.onBackPressed();

        ((ViewGroup) all.requireView().findViewById(R.id.ll_section)).getChildAt(1).performClick();
        ArticleListFragment2 hot = shown(ArticleListFragment2.class);
        assertEquals("热点资讯", text(hot.requireView().findViewById(R.id.ctb_labora).findViewById(R.id.tvTitle)));
        // The category page's list starts with three rows.
        list = rows(hot, R.id.rv_laboratoryTab, 3);
        assertEquals("热点：全民营养周", text(list, 0, R.id.txt_article_title));
        ((SmartRefreshLayout) hot.requireView().findViewById(R.id.srf)).autoRefresh();
        wait(1000);
        rows(hot, R.id.rv_laboratoryTab, 3);
        tap(list, 2);
        assertEquals(server().baseUrl() + "page/article/416.html", url());
    }
}
