/*
 * Displays a paged lecturer list with pull-to-refresh and load-more on one refresh layout, feeding
 * a single shared items list into a lazily created adapter. Refresh requests page 1 and replaces
 * the list, while load-more requests the stored page and appends to it. After each success, page
 * advances, and load-more is closed off once the item count reaches the reported total. A scroll
 * listener switches the top bar between a transparent style and an opaque style.
 */
package app.buycourse.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.createViewModelLazy
import app.databinding2.BindingConfig
import app.databinding2.ViewModelBinding
import app.core.base.BaseFragment
import app.utils.DensityUtils
import app.util.FormatUtils
import com.mirivan.cnc.R
import com.mirivan.cnc.adapter.TeacherGroupListAdapter
import com.mirivan.cnc.viewmodel.TeacherGroupViewModels
import com.melbelix.baselib.bean.res.MemberLecturersResultBean
import kotlinx.android.synthetic.main.fragment_teacher_group.*

class TeacherGroupFragment : BaseFragment() {
    private val viewModel by createViewModelLazy(
        TeacherGroupViewModels::class,
        { viewModelStore })
    private var adapter: TeacherGroupListAdapter? = null
    // This is the one list backing the adapter, and both loaders mutate it in place, so the click
    // handler's position lookup stays in step with the rows.
    private val items = ArrayList<MemberLecturersResultBean>()
    // This is the page that the next load-more will request, and a successful refresh always
    // leaves it at 2.
    private var page = 1
    private var pageSize = 10
    override fun getLayoutId() = R.layout.fragment_teacher_group
    override fun getBindingConfig(): ViewModelBinding? {
        return ViewModelBinding(viewModel, TeacherGroupHelper())
    }

    override fun onViewInitialized(view: View) {
        ctb_teacherGroup.setBackClickHandler {
            baseActivity.onBackPressed()
        }
        ctb_teacherGroup.setTitleColor(Color.parseColor("#FFFFFF"))
        ctb_teacherGroup.setBackIcon2(R.drawable.back_white)
        srf.autoRefresh()
        // As an example with a total of 25 and a page size of 10, a refresh holds 10 items with
        // page set to 2. A load-more then brings it to 20 items with page 3, and the next
        // load-more reaches 25 items, which meets the total and stops further loading.
        srf.setOnRefreshListener {
            viewModel.loadList(
                this,
                baseActivity,
                1,
                pageSize,
                success = {
                    // page now points at the next page to load
                    page = 1
                    page++
                    items.clear()
                    items.addAll(it.list)
                    updateList()
                    srf.finishRefresh()
                    if (items.size >= it.total)
                        srf.finishLoadMoreWithNoMoreData()
                })
        }
        // This requests the stored page rather than 1 and appends the results without clearing, so
        // it relies on a refresh having set page first.
        srf.setOnLoadMoreListener {
            viewModel.loadList(
                this,
                baseActivity,
                page,
                pageSize,
                success = {
                    page++
                    items.addAll(it.list)
                    updateList()
                    srf.finishLoadMore()
                    if (items.size >= it.total)
                        srf.finishLoadMoreWithNoMoreData()
                })
        }
        // Top bar turns opaque with dark title and icon once the content is scrolled past 67dp
        nsv_teacherGroup.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
            if (scrollY > DensityUtils.dp2px(baseActivity, 67f)) {
                ctb_teacherGroup.setTitleColor(Color.parseColor("#242424"))
                ctb_teacherGroup.setBackIcon2(R.drawable.back_black)
                ctb_teacherGroup.setBackgroundColor("#ffffff")
            } else {
                // At or above the 67dp threshold, this restores the white title, the white back
                // icon and a transparent bar.
                ctb_teacherGroup.setTitleColor(Color.parseColor("#FFFFFF"))
                ctb_teacherGroup.setBackIcon2(R.drawable.back_white)
                ctb_teacherGroup.setBackgroundColor("#00000000")
            }
        })
    }

    // The first call builds the adapter and attaches it to the RecyclerView, and later calls hand
    // over the same items list and redraw every row.
    private fun updateList() {
        if (FormatUtils.isNull(adapter)) {
            adapter = TeacherGroupListAdapter(
                R.layout.adapter_item_teacher_group,
                baseActivity,
                items
            )
            adapter?.setOnItemClickListener { adapter, view, position ->
                var item = items[position]
                start(TeacherDetailFragment.newInstance(item.id))
            }
            rv_teacherGroup.adapter = adapter
        } else {
            adapter?.setNewData(items)
            adapter?.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * The argument bundle is created empty.
         */
        fun newInstance() =
            TeacherGroupFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }

    inner class TeacherGroupHelper : BindingConfig()
}
