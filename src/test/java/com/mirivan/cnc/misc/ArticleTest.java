package com.mirivan.cnc.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.consult.ArticleListFragment2;
import app.ui.webview.WebViewFragment;

import com.mirivan.cnc.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

public class ArticleTest extends MiscTestBase {
    @Test
    public void categoryListsItsArticlesAndOpensOne() {
        ArticleListFragment2 f = host(ArticleListFragment2.Companion.newInstance(4));
        assertEquals("热点资讯", ((TextView) view(f, R.id.ctb_labora).findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView list = rows(f, R.id.rv_laboratoryTab, 3);
        assertEquals("热点：全民营养周", ((TextView) list.getChildAt(0).findViewById(R.id.txt_article_title)).getText().toString());
        SmartRefreshLayout srf = view(f, R.id.srf);
        srf.autoRefresh();
        wait(1000);
        rows(f, R.id.rv_laboratoryTab, 3);
        tap(list, 2);
        WebViewFragment web = shown(WebViewFragment.class);
        assertTrue(web.requireArguments().getString("webView_title_url").endsWith("page/article/416.html"));
    }
}
