/*
 * Shows a paged list of students under a top bar whose colours change as the page scrolls.
 * Pull-to-refresh asks the view model for page 1 and replaces the shared students list, while
 * load-more asks for the current page and appends to it. Both paths then call refreshList, which
 * builds the adapter the first time and after that hands it the same list and redraws. The page
 * field carries the next page number from one request to the next, and each reply's total decides
 * when load-more is switched off.
 */
package app.buycourse.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.adapter.StudentsAdapter
import app.core.base.BaseFragment
import app.databinding2.BindingConfig
import app.databinding2.ViewModelBinding
import app.util.FormatUtils
import app.utils.DensityUtils
import com.mirivan.cnc.R
import com.mirivan.cnc.viewmodel.HonorStudentsViewModel
import com.melbelix.baselib.bean.res.StudentsListBean
import com.melbelix.baselib.weiget.CommonTopBarView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class HonorStudentsFragment: BaseFragment(){

    companion object {
        /**
         * The argument bundle stays empty, since this fragment reads no arguments.
         */
        fun newInstance(): HonorStudentsFragment {
            val fragment = HonorStudentsFragment()

            fragment.arguments = Bundle()
            return fragment
        }
    }

    private val viewModel by viewModels<HonorStudentsViewModel>()
    /**
     * Rows asked for per request; every getList call passes it.
     */
    private var pageSize = 10
    /**
     * Next page number for load-more; after a refresh it is 2, and each successful load-more adds
     * one.
     */
    private var page = 1

    private var adapter: StudentsAdapter? = null



    /**
     * The one list the adapter shows: refresh clears and refills it, load-more appends to it.
     */
    private var students : ArrayList<StudentsListBean> = arrayListOf()


    override fun getBindingConfig(): ViewModelBinding {
        return ViewModelBinding(viewModel, HonorStudentsActions())

    }

    inner class HonorStudentsActions : BindingConfig(){

    }

    override fun onViewInitialized(view: View) {
        requireView().findViewById<CommonTopBarView>(R.id.ctb_honorStudents).setBackClickHandler {
            baseActivity.onBackPressed()
        }

        requireView().findViewById<CommonTopBarView>(R.id.ctb_honorStudents).setBackIcon2(R.drawable.white_back)

        requireView().findViewById<CommonTopBarView>(R.id.ctb_honorStudents).setTitleColor(Color.parseColor("#ffffff"))
        requireView().findViewById<CommonTopBarView>(R.id.ctb_honorStudents).setTitle("荣誉院生")
        requireView().findViewById<SmartRefreshLayout>(R.id.srf).autoRefresh()

        requireView().findViewById<SmartRefreshLayout>(R.id.srf).setOnRefreshListener {
            // Refresh always requests page 1, whatever page is.
            viewModel.getList(this, baseActivity, 1, pageSize) {
                // Page 1 has just arrived, so page ends at 2 for the next load-more.
                page = 1
                page++
                students.clear()
                students.addAll(it.list)
                refreshList()
                requireView().findViewById<SmartRefreshLayout>(R.id.srf).finishRefresh()
                // Once every row is loaded, load-more is turned off. For example, with total 23
                // and pageSize 10, the size goes 10, 20, 23, and the third reply stops it.
                if(students.size>=it.total){
                    requireView().findViewById<SmartRefreshLayout>(R.id.srf).finishLoadMoreWithNoMoreData()
                }
            }
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.srf).setOnLoadMoreListener {
            // The page requested is the value left by the last success; it only moves on inside
            // this callback.
            viewModel.getList(this, baseActivity, page, pageSize) {
                page++
                students.addAll(it.list)
                refreshList()
                requireView().findViewById<SmartRefreshLayout>(R.id.srf).finishLoadMore()
                if(students.size>=it.total){
                    requireView().findViewById<SmartRefreshLayout>(R.id.srf).finishLoadMoreWithNoMoreData()
                }
            }
        }



        requireView().findViewById<NestedScrollView>(R.id.nsv_honorStudent).setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
              // 滑动距离超过30dp时，标题栏变为白底深色
              val alphaY: Int = DensityUtils.dpToPx(baseActivity, 30f)
              // scrollY is the new vertical scroll offset. Past 30dp the bar switches to a white
              // background with dark text and a dark back icon.
              if (scrollY > alphaY) {
                  requireView().findViewById<CommonTopBarView>(R.id.ctb_honorStudents).setTitleColor(Color.parseColor("#242424"))
                  requireView().findViewById<CommonTopBarView>(R.id.ctb_honorStudents).setBackIcon2(R.drawable.black_back)
                  requireView().findViewById<CommonTopBarView>(R.id.ctb_honorStudents).setBackgroundColor("#ffffff")
              } else {
                  requireView().findViewById<CommonTopBarView>(R.id.ctb_honorStudents).setTitleColor(Color.parseColor("#FFFFFF"))
                  requireView().findViewById<CommonTopBarView>(R.id.ctb_honorStudents).setBackIcon2(R.drawable.white_back)
                  requireView().findViewById<CommonTopBarView>(R.id.ctb_honorStudents).setBackgroundColor("#00000000")
              }
            })
    }


    /**
     * Creates the adapter over students the first time; later calls reuse it and redraw the whole
     * list.
     */
    private fun refreshList(){
        if(FormatUtils.isNull(adapter)){
            adapter = StudentsAdapter(R.layout.honor_students_item, students)
            requireView().findViewById<RecyclerView>(R.id.rv_honorStudents).adapter = adapter
        }else{
            // The same list object is passed again, so the adapter shows what refresh or load-more
            // just put into students.
            adapter?.setNewData(students)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_honor_students
    }


}
