/*
 * Hosts an exam's three-page tab screen. It reads the exam and a flag from the fragment arguments,
 * puts the notice, detail and register pages into a pager, and links the tabs to that pager. The
 * notice page's register callback opens the submit screen. The flag or a bus event moves the
 * selection to the second tab. The handler gives the layout binding back navigation and a
 * customer-service link.
 */
package app.exam.register

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.adapter.FragmentPageAdapter
import app.bridge.AppActionHelper
import app.core.base.BaseFragment
import app.databinding2.BindingConfig
import app.databinding2.ViewModelBinding
import com.mirivan.cnc.R
import com.mirivan.cnc.viewmodel.ConfigViewModel
import com.mirivan.cnc.viewmodel.examregister.ExamRegisterViewModel
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melbelix.baselib.bean.res.ExamInfoBean
import kotlinx.android.synthetic.main.fragment_exam_register.*

class ExamRegisterFragment2 : BaseFragment() {

    companion object

    private val examRegisterViewModel: ExamRegisterViewModel by viewModels()
    private val configViewModel: ConfigViewModel by viewModels()
    private var examInfo: ExamInfoBean? = null
    private var fromMine = false

    private var registerFragment: ExamNoticeFragment? = null

    // Titles are looked up by pager position, so their order and count must match the fragments
    // list built in onViewInitialized.
    private val tabTitles = listOf("报名考试", "报考信息", "查询成绩")
    private val fragments = mutableListOf<Fragment>()

    inner class ExamRegisterHandler : BindingConfig(){
        fun goBack(){
            baseActivity.onBackPressed()
        }

        fun loadConfig(){
            // The service link is fetched under the view lifecycle, and the callback opens
            // whatever link the config view model returns.
            configViewModel.openCustomerService(fragment.viewLifecycleOwner, baseActivity, "10"){
                AppActionHelper.openServiceLink(baseActivity, it)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_exam_register

    override fun getBindingConfig(): ViewModelBinding {
        return ViewModelBinding(examRegisterViewModel, ExamRegisterHandler())
    }

    override fun onViewInitialized(view: View) {
        arguments?.let {
            // Missing arguments or a missing key leave examInfo null, and then no pages are built.
            examInfo = it.getSerializable("examInfoBean") as ExamInfoBean?
            fromMine = it.getBoolean("fromMine")

            examInfo?.let {
                registerFragment = ExamNoticeFragment.newInstance(it)
                // Without the notice page nothing else is set up, not even the event observer
                fragments.add(registerFragment ?: return)
                fragments.add(ExamDetailFragment.newInstance(it))
                fragments.add(ExamRegisterFragment.newInstance())

                val adapter = FragmentPageAdapter(baseActivity, fragments)
                viewPager.adapter = adapter
                // Swiping is off, so pages change only through tab taps or the select calls below.
                viewPager.isUserInputEnabled = false
                TabLayoutMediator(tab, viewPager) {tab, position->
                    tab.text = tabTitles[position]
                }.attach()
                registerFragment?.setClickListener(object :
                    ExamNoticeFragment.OnRegisterListener {
                    override fun onRegister(examInfoBean: ExamInfoBean) {
                        startFragment(ExamSubmitFragment.newInstance(examInfoBean))
                    }
                })
                // Index 1 is the detail page, the second fragment added above.
                if(fromMine){
                    tab.getTabAt(1)?.select()
                }
            }
        }
        // The fragment itself is the lifecycle owner here, and only a true payload switches to the
        // detail tab.
        LiveEventBus.get("createExamSuccess", Boolean::class.java).observe(this){
            if(it){
                tab.getTabAt(1)?.select()
            }
        }
    }

}
