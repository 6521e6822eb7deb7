/*
 * Shows a paged, pull-to-refresh list of content items, plus tabs that open a detail screen for
 * each content type. refreshList loads page 1 and replaces dataList, while loadMoreList loads
 * pageNumber and appends to it. Both then advance pageNumber and call updateAdapter. The adapter
 * is created on the first load and afterwards given dataList again. Once the number of loaded
 * items reaches the total reported in the result, load-more is closed with no more data.
 */
package laboratory.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.core.base.BaseFragment
import app.databinding2.BindingConfig
import app.databinding2.ViewModelBinding
import app.util.FormatUtils
import app.adapter.ExamListAdapter
import app.ui.webview.WebViewFragment
import com.mirivan.cnc.R
import com.mirivan.cnc.viewmodel.LaboratoryViewModel
import com.melbelix.baselib.bean.res.CeList
import com.melbelix.baselib.weiget.CommonTopBarView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout

class LaboratoryListFragment : BaseFragment() {

    val viewModel: LaboratoryViewModel by viewModels()
    /**
     * Null until the first successful load; updateAdapter creates it.
     */
    private var adapter: ExamListAdapter? = null
    /**
     * Holds every item loaded so far; refresh clears it and load-more appends to it.
     */
    private val dataList = arrayListOf<Any>()

    /**
     * Next page for load-more to request. Example: a refresh followed by two load-mores requests
     * pages 1, 2 and 3 and leaves this at 4.
     */
    private var pageNumber = 1
    private var pageSize: Int = 10

    override fun getBindingConfig(): ViewModelBinding {
        // Binds the view model and a TabSelectionHandler so the layout's tab events reach
        // onTabSelected.
        return ViewModelBinding(viewModel, TabSelectionHandler())
    }

    override fun onViewInitialized(view: View) {
        (this.view?.findViewById<View>(R.id.ctb_labora) as CommonTopBarView).setBackClickHandler {
            baseActivity.onBackPressed()
        }
        (this.view?.findViewById<View>(R.id.srf) as SmartRefreshLayout).autoRefresh()
        (this.view?.findViewById<View>(R.id.srf) as SmartRefreshLayout).setOnRefreshListener {
            refreshList(it)
        }
        (this.view?.findViewById<View>(R.id.srf) as SmartRefreshLayout).setOnLoadMoreListener {
            loadMoreList(it)
        }
    }
    private fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View?, i: Int) {
        val data = baseAdapter.data[i] as CeList
        var url = data!!.linkUrl
        if (!url.isNullOrEmpty()) {
            startFragment(WebViewFragment.newInstance("", url!!))
        }
    }

    private fun refreshList(it: RefreshLayout) {
        // The result lambda's implicit it shadows the RefreshLayout parameter, so it.list and
        // it.total read the loaded result. Page 1 is always requested with pageSize items, and the
        // trailing 10 is passed on as given.
        viewModel.loadContentList( this@LaboratoryListFragment, baseActivity, 1, pageSize,10) {
            val data = it.list
            if (data != null) {
                // Refresh restarts paging, so the next load-more requests page 2
                pageNumber = 1
                pageNumber++
                dataList.clear()
                dataList.addAll(data!!)
                updateAdapter()
                (view?.findViewById<View>(R.id.srf) as SmartRefreshLayout).finishRefresh()
                // Example: with pageSize 10 and a total of 25, a refresh leaves 10 items and
                // load-mores bring it to 20 and then 25. At 25 >= 25, load-more is closed.
                if (dataList.size >= it.total!!) {
                    (view?.findViewById<View>(R.id.srf) as SmartRefreshLayout).finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    private fun loadMoreList(it: RefreshLayout) {
        viewModel.loadContentList(this@LaboratoryListFragment, baseActivity, pageNumber, pageSize,10) {
            val data = it.list
            // When the result has no list, nothing here runs, so pageNumber, dataList and the
            // footer are left unchanged.
            if (data != null) {
                pageNumber++
                dataList.addAll(data!!)
                updateAdapter()
                (view?.findViewById<View>(R.id.srf) as SmartRefreshLayout).finishLoadMore()
                if (dataList.size >= it.total!!) {
                    (view?.findViewById<View>(R.id.srf) as SmartRefreshLayout).finishLoadMoreWithNoMoreData()
                }
            }

        }
    }

    private fun updateAdapter() {
        // Create the adapter on first load, afterwards hand it the updated list
        if (FormatUtils.isNull(adapter)) {
            adapter = ExamListAdapter(R.layout.item_exam_question, dataList)
            // Item clicks go to onItemClick, which opens the tapped item's link if it is
            // non-empty.
            adapter?.setOnItemClickListener { baseAdapter, view, i -> onItemClick(baseAdapter, view, i) }
            (view?.findViewById<View>(R.id.rv_laboratory) as RecyclerView).adapter = adapter
        } else {
            // Later loads pass dataList again and force a full redraw.
            adapter?.setNewData(dataList)
            adapter?.notifyDataSetChanged()
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_laboratory
    }

    /**
     * Reached through the binding config. Positions 0 and 1 open the detail screen with content
     * types 10 and 20, and any other position does nothing.
     */
    inner class TabSelectionHandler: BindingConfig() {
        fun onTabSelected(position: Int) {
            when(position) {
                0 -> startFragment(LaboratoryDetailFragment.newInstance("实验榜单", 10))
                1 -> startFragment(LaboratoryDetailFragment.newInstance("冷知识", 20))
            }
        }
    }

    companion object {
        /**
         * The arguments Bundle is left empty, since this screen reads no arguments.
         */
        fun newInstance(): LaboratoryListFragment {
            return LaboratoryListFragment().apply {
                arguments = Bundle().apply {

                }
            }
        }
    }

}
