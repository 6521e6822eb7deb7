/*
 * Hosts two pages in a ViewPager2 under a TabLayout, with a tab title for each page and a back
 * button in the toolbar.
 */
package app.buycourse.ui

import android.os.Bundle
import android.view.View
import app.adapter.ReplayPagerAdapter
import app.core.base.BaseFragment
import com.mirivan.cnc.R
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.android.synthetic.main.frg_course_tab.*

class CourseTabFragment : BaseFragment() {
    // The position of each title must match the page order in ReplayPagerAdapter, because the
    // mediator looks titles up by page position.
    private val tabText = listOf("开讲计划", "精彩回放")
    companion object {
        fun newInstance() = CourseTabFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }
    override fun onViewInitialized(view: View) {
        ctb_changeCoursePublices.setBackClickHandler {
            baseActivity.onBackPressed()
        }
        val adapter = ReplayPagerAdapter(baseActivity)
        viewPager.adapter = adapter
        // Swiping is turned off, so the pages change only when a tab is tapped.
        viewPager.isUserInputEnabled = false
        val mediator = TabLayoutMediator(tab, viewPager) { tab, position ->
            tab.text = tabText[position]
        }
        // attach links the tabs to the pager and builds one tab for each page of the adapter.
        mediator.attach()
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_course_tab
    }
}
