/*
 * Supplies a ViewPager2 with two pages, CourseListFragment at position 0 and CourseReplayFragment
 * at position 1, both built once when the adapter is constructed and then returned by index.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.buycourse.ui.CourseListFragment
import app.buycourse.ui.CourseReplayFragment

    class ReplayPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        private var fragments: List<Fragment> = listOf(
            CourseListFragment.createInstance(),
            CourseReplayFragment.newInstance()
        )

        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment = fragments[position]
    }
