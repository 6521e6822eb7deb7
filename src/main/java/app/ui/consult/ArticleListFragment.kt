/*
 * Shows a paged list of articles with pull-to-refresh and load-more, and opens a tapped article's
 * link in a WebViewFragment. onViewInitialized wires the refresh layout and starts the first load.
 * loadArticles asks the ViewModel for one page, and its callback merges the result into the
 * articles list and passes it to showArticles. pageIndex, articles and the refreshing flag are
 * state shared by the two listeners and the callback. The refreshing flag decides whether a load
 * replaces the list from page 1 or appends the next page.
 */
package app.ui.consult

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.mirivan.cnc.R
import com.mirivan.cnc.viewmodel.ConsultViewModel
import com.melbelix.baselib.bean.res.ArticlestsListItem
import com.melbelix.baselib.weiget.CommonTopBarView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.adapter.ArticleAdapter
import app.core.base.BaseFragment
import app.databinding2.BindingConfig
import app.databinding2.ViewModelBinding
import app.ui.webview.WebViewFragment
import app.util.FormatUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class ArticleListFragment : BaseFragment() {

    // ViewModel 实例
    private val viewModel: ConsultViewModel by viewModels()

    /**
     * Next page to request on load-more. The callback resets it to 1 on a reload and adds one
     * after every response, so it is 2 after the first load.
     */
    private var pageIndex = 1
    private var pageSize = 10
    /**
     * Holds the items from all loaded pages. This same list object is handed to the adapter, so
     * clearing and appending here changes what the list shows.
     */
    private var articles :ArrayList<ArticlestsListItem> = arrayListOf()

    // Adapter 实例
    private var adapter: ArticleAdapter?=null

    override fun getLayoutId(): Int = R.layout.fragment_article_consult

    override fun getBindingConfig(): ViewModelBinding? {
        // 配置 DataBinding 和 ViewModel 绑定
        return ViewModelBinding(viewModel, PageLoader())
    }
    fun showArticles(articles:ArrayList<ArticlestsListItem>){
        // The first call creates the adapter and attaches it to the RecyclerView. Later calls only
        // set the data again and redraw.
        if(FormatUtils.isNull(this.adapter)){
            this.adapter = ArticleAdapter(R.layout.item_article,articles)

            adapter?.setOnItemClickListener { adapter, view, position ->
                // 获取对应位置的文章数据
                val article = adapter.data[position] as ArticlestsListItem
                // Tapping an item that has no link does nothing.
                var urlStr: String? = article.linkUrl
                // 检查 URL 是否为空
                if (urlStr.isNullOrEmpty()) {
                    return@setOnItemClickListener
                }
                // 获取文章标题，若标题为空则赋值为空字符串
                val pageTitle = article.articleTypeName ?: ""
                // Passing false keeps the article's type name as the toolbar title instead of
                // switching to the page's own title.
                startFragment(WebViewFragment.newInstance(pageTitle,urlStr,false))
            }
            view?.findViewById<RecyclerView>(R.id.rv_consult)?.adapter=this.adapter;
        }else{
            this.adapter?.setNewData(articles);
            this.adapter?.notifyDataSetChanged();
        }

    }

    override fun onViewInitialized(view: View) {
        requireView().findViewById<CommonTopBarView>(R.id.ctb_consult)!!.setBackClickHandler {
            // 处理返回按钮点击事件
            baseActivity.onBackPressed();
        }
        // 初始化视图和数据加载
        loadArticles()

        requireView().findViewById<SmartRefreshLayout>(R.id.srf)!!.let {
            it.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // 下拉刷新
                    this@ArticleListFragment.refreshing=false;
                    this@ArticleListFragment.loadArticles();
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // 上拉加载更多
                    this@ArticleListFragment.refreshing=true;
                    this@ArticleListFragment.loadArticles();
                }
            })
        }
    }

    /**
     * Chooses between reload and append in loadArticles. The first load runs with false.
     */
    private var refreshing=false;

    /**
     * 加载文章数据的方法。可以通过此方法从 ViewModel 获取数据并更新 UI。
     */
    private fun loadArticles() {
        // 调用 ViewModel 中的方法来加载数据
        viewModel.fetchArticles(this,this.baseActivity,if(refreshing) this.pageIndex else 1,this.pageSize,null,"3,4,5,6"){
            // Example: after the first load pageIndex is 2. A load-more requests page 2, appends
            // it, and pageIndex becomes 3. A pull refresh then requests page 1, clears the list,
            // and pageIndex ends at 2 again.
            if(refreshing){
                requireView().findViewById<SmartRefreshLayout>(R.id.srf)!!.finishLoadMore()//加载完成
            }else{
                this.pageIndex=1
                articles.clear()
                requireView().findViewById<SmartRefreshLayout>(R.id.srf)!!.finishRefresh()//加载完成
            }
            this.pageIndex +=1
            articles.addAll(it.list?:arrayListOf())
            showArticles(articles);
            // When the response marks the last page, the layout is put into its no-more-data state
            // for load-more.
            if(it.isLastPage==true){
                requireView().findViewById<SmartRefreshLayout>(R.id.srf)!!.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * PageLoader 用于页面之间的导航加载。
     */
    inner class PageLoader : BindingConfig() {
        fun requestPage(page: Int) {
            // Opens the fragment built by ArticleListFragment2.newInstance for the given page
            // number.
            startFragment(ArticleListFragment2.newInstance(page))
        }
    }

    companion object {
        /**
         * The arguments are an empty Bundle, and this fragment reads nothing from them.
         */
        fun newInstance(): ArticleListFragment {
            val fragment = ArticleListFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
