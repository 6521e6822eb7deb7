/*
 * Hosts a three-tab main screen (home, course, mine) whose child fragments are stacked in one
 * container and shown or hidden rather than replaced. onLazyInitView fills the fragments array,
 * either with new instances or with ones found among the restored children. Tab taps arrive
 * through TabSwitchListener from the data-binding layout, and each one calls switchToFragment and
 * checks the matching radio button. The course and mine tabs need membership; without it the
 * screen falls back to home and opens login, and onFragmentResult finishes the switch once login
 * returns.
 */
package com.mirivan.cnc.fragment.main

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.viewModels
import app.bridge.AppActionHelper
import com.mirivan.cnc.fragment.home2.HomeCncFragment
import app.client.core.ui.login.LoginFragment
import app.databinding2.BindingConfig
import app.databinding2.ViewModelBinding
import app.core.base.BaseFragment
import com.mirivan.cnc.R
import com.mirivan.cnc.fragment.course.ClassFragment
import com.mirivan.cnc.fragment.mine.MineFragment
import com.mirivan.cnc.viewmodel.MainViewModel
import me.yokeyword.fragmentation.SupportFragment

class MainFragment : BaseFragment() {
    /**
     * The tab fragment now on screen, passed to showHideFragment as the one to hide on the next
     * switch.
     */
    private var currentFragment: SupportFragment? = null

    override fun startFragment(fragment: SupportFragment) {
        start(fragment)
    }

    override fun startFragmentForResult(fragment: SupportFragment, requestCode: Int) {
        startForResult(fragment, requestCode)
    }

    private var homeIndex = 0
    val courseIndex = 1
    private val mineIndex = 2

    /**
     * Slots match homeIndex, courseIndex and mineIndex (0, 1, 2), and onLazyInitView must fill
     * them before any switch.
     */
    private var fragments = arrayOfNulls<SupportFragment>(3)
    private var currentIndex = -1

    /**
     * Shows fragments[index] and hides currentFragment in one call, then records the new fragment
     * so the next switch hides it.
     */
    fun switchToFragment(index: Int) {
        if (index == currentIndex) {
            return
        }
        val targetFragment = fragments[index]

        showHideFragment(targetFragment, currentFragment)
        currentFragment = targetFragment
    }

    /**
     * Shows the fragment at courseIndex and checks btn_next so the radio group matches the visible
     * tab.
     */
    fun selectHomeTab() {
        switchToFragment(courseIndex)
        requireView().findViewById<RadioGroup>(R.id.main_btngroup).check(R.id.btn_next)
    }


    inner class TabSwitchListener : BindingConfig() {

        /**
         * The action value is compared with the tab indices, so 0, 1 or 2 picks a tab and any
         * other value does nothing.
         */
        fun onTabSelected(action: Int) {
            when (action) {
                homeIndex -> {
                    switchToFragment(homeIndex)
                    requireView().findViewById<RadioGroup>(R.id.main_btngroup)
                        .check(R.id.btn_organization)
                }

                courseIndex -> {
                    // A non-member stays on home and gets login with request code 1001; 1000 is
                    // used for the mine tab below.
                    if (AppActionHelper.instance.isMember()) {
                        switchToFragment(courseIndex)
                        requireView().findViewById<RadioGroup>(R.id.main_btngroup)
                            .check(R.id.btn_next)
                    } else {
                        switchToFragment(homeIndex)
                        requireView().findViewById<RadioGroup>(R.id.main_btngroup)
                            .check(R.id.btn_organization)
                        startFragmentForResult(LoginFragment.newInstance("from_main_login_class"), 1001)
                    }
                }

                mineIndex -> {
                    if (AppActionHelper.instance.isMember()) {
                        switchToFragment(mineIndex)
                        requireView().findViewById<RadioGroup>(R.id.main_btngroup)
                            .check(R.id.btn_mine)
                    } else {
                        switchToFragment(homeIndex)
                        requireView().findViewById<RadioGroup>(R.id.main_btngroup)
                            .check(R.id.btn_organization)
                        startFragmentForResult(LoginFragment.newInstance("from_main_login_mine"), 1000)
                    }
                }
            }
        }
    }

    val viewModel by viewModels<MainViewModel>()
    override fun getLayoutId(): Int {
        return R.layout.fragment_main
    }

    override fun getBindingConfig(): ViewModelBinding {
        // Pairs the view model with a new TabSwitchListener so the layout can call onTabSelected.
        return ViewModelBinding(viewModel, TabSwitchListener())
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // The branch uses resultCode, so login has to set 1000 or 1001 as its result for the
        // matching tab to open.
        when (resultCode) {
            1000 -> {
                //我的页面登录页面回调
                switchToFragment(mineIndex)
                requireView().findViewById<RadioGroup>(R.id.main_btngroup)
                    .check(R.id.btn_mine)
            }

            1001 -> {
                //课程页面登录页面回调
                selectHomeTab()
            }
        }
    }

    override fun onViewInitialized(view: View) {
        // Loads configuration tied to the view lifecycle; the empty lambda means nothing happens
        // here when it finishes.
        viewModel.fetchConfig(viewLifecycleOwner, baseActivity) { }
    }

    companion object {
        fun newInstance(): MainFragment {
            val args = Bundle()
            val fragment = MainFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // A HomeCncFragment found among the children means they were restored, so reusing them
        // avoids adding a second set to the container.
        val firstFragment: SupportFragment? = findChildFragment(HomeCncFragment::class.java)
        if (firstFragment == null) {
            fragments[homeIndex] = HomeCncFragment.newInstance()
            fragments[courseIndex] = ClassFragment.newInstance()
            fragments[mineIndex] = MineFragment.newInstance()

            fragments[mineIndex] = MineFragment.newInstance()
            // Adds all three fragments to fragment_container and shows the one at homeIndex while
            // the others stay hidden.
            loadMultipleRootFragment(
                R.id.fragment_container,
                homeIndex,
                fragments[homeIndex],
                fragments[courseIndex],
                fragments[mineIndex]
            )
            currentFragment = firstFragment
        } else {
            fragments[homeIndex] = firstFragment
            fragments[courseIndex] = findChildFragment(ClassFragment::class.java)
            fragments[mineIndex] = findChildFragment(MineFragment::class.java)
            currentFragment = firstFragment
        }
        // The home button is checked on both paths because home is the tab left visible.
        requireView().findViewById<RadioGroup>(R.id.main_btngroup).check(R.id.btn_organization)
    }

}
