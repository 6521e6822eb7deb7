/*
 * Shows one fixed page of content items for the content type and title given in its arguments, and
 * opens a tapped item's link in a web view. newInstance stores the title and contentType in the
 * arguments Bundle. onViewInitialized reads them back, sets the top bar title and asks the view
 * model for page 1 of 10 items. When the result arrives, it builds an adapter whose item clicks go
 * to onItemClick. No further pages are ever requested.
 */
package laboratory.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.core.base.BaseFragment
import app.adapter.ExamListAdapter
import app.ui.webview.WebViewFragment
import com.mirivan.cnc.R
import com.mirivan.cnc.viewmodel.LaboratoryViewModel
import com.melbelix.baselib.weiget.CommonTopBarView
import com.chad.library.adapter.base.BaseQuickAdapter

class LaboratoryDetailFragment : BaseFragment() {

    val viewModel: LaboratoryViewModel by viewModels()


    /**
     * Views are looked up through this.view, so this runs only once the layout is inflated.
     */
    override fun onViewInitialized(view: View) {
        (this.view?.findViewById<View>(R.id.ctb_labora) as CommonTopBarView).setBackClickHandler {
            baseActivity.onBackPressed()
        }

        arguments?.let {
            val title = it.getString("title", "")
            // Missing keys fall back to an empty title and content type 0.
            val contentType = it.getInt("contentType", 0)

            (this.view?.findViewById<View>(R.id.ctb_labora) as CommonTopBarView).setTitle(title)

            // When the result has a null list, no adapter is attached and the list stays empty.
            viewModel.loadContentListTab(this@LaboratoryDetailFragment, baseActivity, 1, 10, contentType) { list ->
                val data = list.list
                if(data != null) {
                    val adapter = ExamListAdapter(R.layout.item_exam_question, data!!)
                    adapter.setOnItemClickListener { baseAdapter, view, i -> onItemClick(baseAdapter, view, i) }

                    (this.view?.findViewById<View>(R.id.rv_laboratoryTab) as RecyclerView).adapter = adapter
                }
            }
        }
    }

    private fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View?, i: Int) {
        var data = baseAdapter.data[i] as com.melbelix.baselib.bean.res.CeList
        var url = data?.linkUrl
        // Only a non-null, non-empty link opens a WebViewFragment, with an empty title.
        if (!url.isNullOrEmpty()) {
            startFragment(WebViewFragment.newInstance("", url!!))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_consult_laboratory
    }

    companion object {
        fun newInstance(title: String, contentType: Int): LaboratoryDetailFragment {
            return LaboratoryDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putInt("contentType", contentType)
                }
            }
        }
    }
}
