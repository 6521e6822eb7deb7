/*
 * Shows a paged list of articles of one content type, picked by the "contentType" argument, which
 * also sets the top bar title. onViewInitialized sets the title, requests the first page and wires
 * pull-to-refresh and load-more to requestArticles. Each response is merged into the shared
 * _articles list and handed to showArticles, which builds the adapter once and later only swaps
 * its data. The refresh listener and the response callback share _loadMore and _page, so the flag
 * must be set before each request.
 */
package app.ui.consult

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ArticleAdapter
import app.core.base.BaseFragment
import app.ui.webview.WebViewFragment
import com.mirivan.cnc.R
import com.mirivan.cnc.viewmodel.ConsultViewModel
import com.melbelix.baselib.bean.res.ArticlestsListItem
import com.melbelix.baselib.weiget.CommonTopBarView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class ArticleListFragment2 : BaseFragment() {

    private val _mViewModel :ConsultViewModel by viewModels()
    private var adapter: ArticleAdapter? = null

    private var _loadMore: Boolean = false // 是否加载更多

    private var _page: Int = 1 // 页码

    private var _pageSize: Int = 10 // 条数

    private var _articles: ArrayList<ArticlestsListItem> = ArrayList<ArticlestsListItem>()

    /**
     * Sent to fetchArticles as a string; it stays 0 when there are no arguments or the key is
     * missing.
     */
    private var _type: Int? = 0

    override fun onViewInitialized(view: View) {
        this.view?.findViewById<CommonTopBarView>(R.id.ctb_labora)!!
            .setBackClickHandler({
                baseActivity.onBackPressed()
            })

        // 设置 Fragment 的标题
        arguments?.let {
            _type = it.getInt("contentType", 0)
            // Values outside 0 to 8 leave the title as the layout set it.
            when (_type) {
                0 -> this.view?.findViewById<CommonTopBarView>(R.id.ctb_labora)!!
                    .setTitle("教材介绍")
                1 -> this.view?.findViewById<CommonTopBarView>(R.id.ctb_labora)!!
                    .setTitle("政策方向标")
                2 -> this.view?.findViewById<CommonTopBarView>(R.id.ctb_labora)!!
                    .setTitle("报考须知")
                3 -> this.view?.findViewById<CommonTopBarView>(R.id.ctb_labora)!!
                    .setTitle("专家课堂")
                4 -> this.view?.findViewById<CommonTopBarView>(R.id.ctb_labora)!!
                    .setTitle("热点资讯")
                5 -> this.view?.findViewById<CommonTopBarView>(R.id.ctb_labora)!!
                    .setTitle("营养科普")
                6 -> this.view?.findViewById<CommonTopBarView>(R.id.ctb_labora)!!
                    .setTitle("同行者")
                7 -> this.view?.findViewById<CommonTopBarView>(R.id.ctb_labora)!!
                    .setTitle("通知公告")
                8 -> this.view?.findViewById<CommonTopBarView>(R.id.ctb_labora)!!
                    .setTitle("考试通知")
            }
        }

        requestArticles()
        this.view?.findViewById<SmartRefreshLayout>(R.id.srf)!!.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                _loadMore = false
                requestArticles()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                _loadMore = true
                requestArticles()
            }

        })
    }

    /**
     * Creates the adapter and its click listener only on the first call; later calls pass the same
     * accumulated list through setNewData and redraw every row.
     */
    fun showArticles(it:ArrayList<ArticlestsListItem>){
        if (adapter == null) {
            adapter = ArticleAdapter(
                R.layout.item_base_list,
                it
            )
            adapter?.setOnItemClickListener { adapter, view, position ->
                val item = adapter.data[position] as ArticlestsListItem
                // Items whose linkUrl is null or empty do nothing when tapped; the others open a
                // WebViewFragment titled with articleTypeName, or an empty title when it is null.
                item.linkUrl.let { url ->
                    if (!url.isNullOrEmpty()) {
                        startFragment(
                            WebViewFragment.newInstance(
                                item.articleTypeName ?: "",
                                url.toString(), false
                            )
                        )
                    }
                }
            }
            view?.findViewById<RecyclerView>(R.id.rv_laboratoryTab)?.adapter = adapter
        } else {
            adapter?.setNewData(it)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * A refresh always asks for page 1, while load-more asks for _page. For example, after the
     * first response _page is 2, so a load-more fetches page 2 and leaves _page at 3. A refresh
     * then resets it to 1 and bumps it back to 2.
     */
    private fun requestArticles() {
        _mViewModel.fetchArticles(
            this,
            baseActivity,
            if (_loadMore) _page else 1,
            _pageSize, _type.toString(), null
        ) {
            if (_loadMore) {
                view?.findViewById<SmartRefreshLayout>(R.id.srf)!!.finishLoadMore()
            } else {
                // The list is cleared before the new items are added, so a refresh replaces the
                // rows instead of appending duplicates.
                _page = 1
                _articles.clear()
                view?.findViewById<SmartRefreshLayout>(R.id.srf)!!.finishRefresh()
            }
            _page++
            _articles.addAll(it.list ?: arrayListOf())
            showArticles(_articles)

            // 如果没有更多数据了
            if (it.isLastPage == true) {
                // Only an explicit true stops further load-more; a null or false isLastPage keeps
                // it enabled.
                view?.findViewById<SmartRefreshLayout>(R.id.srf)!!.finishLoadMoreWithNoMoreData()
            }
        }
    }



    override fun getLayoutId(): Int {
        return R.layout.fragment_consult_laboratory
    }

    companion object {
        /**
         * Stores the type under "contentType", the key onViewInitialized reads back.
         */
        fun newInstance(contentType: Int): ArticleListFragment2 {
            val fragment = ArticleListFragment2()
            val args = Bundle()
            args.putInt("contentType", contentType)
            fragment.arguments = args
            return fragment
        }
    }
}
