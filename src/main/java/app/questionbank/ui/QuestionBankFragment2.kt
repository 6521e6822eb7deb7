/*
 * Drives the question bank screen: a home-data request decides whether the bank may be shown, and
 * only then is the bank list fetched. When courseRecord.buyFlag is false, the sign-up panel shows,
 * both counters read 0题 and the wrong-question and collection tiles stop taking clicks. Otherwise
 * the list request fills the counters, sets the empty and loaded flags on QuestionBankViewModel
 * and builds or refreshes the group adapter. Three view models are each created lazily from this
 * fragment's own ViewModelStore, and QuestionBankNavHandler is bound together with
 * QuestionBankViewModel to open the collection, wrong-question and customer-service screens.
 */
package app.questionbank.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import app.adapter.QuestionBankGroupAdapter
import app.bridge.AppActionHelper
import app.core.base.BaseFragment
import app.databinding2.BindingConfig
import app.databinding2.ViewModelBinding
import app.util.FormatUtils
import com.mirivan.cnc.R
import com.mirivan.cnc.viewmodel.ConfigViewModel
import com.mirivan.cnc.viewmodel.home.HomeCncViewModel
import com.mirivan.cnc.viewmodel.question.QuestionBankViewModel
import com.melbelix.baselib.bean.res.AppQuestionBankVOS
import com.melbelix.baselib.bean.res.QuestionBankVOSBean
import com.melbelix.baselib.weiget.CommonTopBarView

@Suppress("unused", "RedundantConstructorKeyword")
class QuestionBankFragment2 constructor() : BaseFragment() {

    companion object Factory {
        /**
         * Always attaches an empty Bundle; nothing in this fragment reads arguments.
         */
        fun newInstance(): QuestionBankFragment2 {
            val args = Bundle()
            val fragment = QuestionBankFragment2()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Null until the first non-empty bank list arrives; later lists are pushed into this same
     * adapter instead of building a new one.
     */
    private var adapter: QuestionBankGroupAdapter? = null

    /**
     * Each of the three view models follows one pattern: a supplier returning this fragment, a
     * store supplier reading its viewModelStore, and createViewModelLazy with no factory producer.
     * The fragment's default factory is therefore used, and each instance lives as long as this
     * fragment's store.
     */
    private val questionBankViewModel: QuestionBankViewModel by run {
        val supplier: () -> Fragment = QuestionBankFragmentSupplier(this)
        val storeSupplier2: () -> ViewModelStore = QuestionBankStoreSupplier(supplier)
        createViewModelLazy(
            viewModelClass = QuestionBankViewModel::class,
            storeProducer = storeSupplier2,
            factoryProducer = null
        )
    }

    /**
     * Read only by QuestionBankNavHandler.loadConfig.
     */
    private val configViewModel: ConfigViewModel by run {
        val supplier: () -> Fragment = ConfigFragmentSupplier(this)
        val storeSupplier2: () -> ViewModelStore = ConfigStoreSupplier(supplier)
        createViewModelLazy(
            viewModelClass = ConfigViewModel::class,
            storeProducer = storeSupplier2,
            factoryProducer = null
        )
    }

    /**
     * Read only by loadHomePage.
     */
    private val homeViewModel: HomeCncViewModel by run {
        val supplier: () -> Fragment = HomeFragmentSupplier(this)
        val storeSupplier2: () -> ViewModelStore = HomeStoreSupplier(supplier)
        createViewModelLazy(
            viewModelClass = HomeCncViewModel::class,
            storeProducer = storeSupplier2,
            factoryProducer = null
        )
    }

    class QuestionBankFragmentSupplier(private val fragment: Fragment) : Function0<Fragment> {
        override fun invoke(): Fragment {
            return this.fragment
        }
    }

    class QuestionBankStoreSupplier(private val fragmentSupplier: () -> Fragment) :
        Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore {
            val owner = this.fragmentSupplier()
            // The cast holds because Fragment implements ViewModelStoreOwner; the Config and Home
            // store suppliers do the same.
            return (owner as ViewModelStoreOwner).viewModelStore
        }
    }

    class ConfigFragmentSupplier(private val fragment: Fragment) : Function0<Fragment> {
        override fun invoke(): Fragment {
            return this.fragment
        }
    }

    class ConfigStoreSupplier(private val fragmentSupplier: () -> Fragment) :
        Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore {
            val owner = this.fragmentSupplier()
            return (owner as ViewModelStoreOwner).viewModelStore
        }
    }

    class HomeFragmentSupplier(private val fragment: Fragment) : Function0<Fragment> {
        override fun invoke(): Fragment {
            return this.fragment
        }
    }

    class HomeStoreSupplier(private val fragmentSupplier: () -> Fragment) :
        Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore {
            val owner = this.fragmentSupplier()
            return (owner as ViewModelStoreOwner).viewModelStore
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadHomePage() {
        // The bank list request is nested in this callback, so it is made only after home data has
        // arrived and only when buyFlag is not false.
        this.homeViewModel.fetchHomeData(this, this.baseActivity, {
            // Only an explicit false counts as not bought; a null courseRecord or a null buyFlag
            // falls through to the else branch and loads the bank list.
            if (it.courseRecord?.buyFlag == false) {
                this.requireView().findViewById<LinearLayoutCompat>(R.id.ll_signUpNowEmpty)
                    .setVisibility(View.VISIBLE)
                this.requireView().findViewById<TextView>(R.id.tv_wrongQuestionSetNum)
                    .setText("0题")
                this.requireView().findViewById<TextView>(R.id.tv_collectionQuestionNum)
                    .setText("0题")
                this.requireView().findViewById<ImageFilterView>(R.id.iv_wrongQuestionSet)
                    .setClickable(false)
                this.requireView().findViewById<ImageFilterView>(R.id.iv_collectionQuestion)
                    .setClickable(false)
                // Neither flag is set here, so the empty and loaded states are both off while the
                // sign-up panel is visible.
                this.questionBankViewModel.questionBankEmpty.setValue(false)
                this.questionBankViewModel.questionBankLoaded.setValue(false)
            } else {
                this.requireView().findViewById<LinearLayoutCompat>(R.id.ll_signUpNowEmpty)
                    .setVisibility(View.GONE)
                this.questionBankViewModel.getQuestionBankList(this, this.baseActivity, {
                    // Counters are written before the list is checked, so they show even when the
                    // bank list is empty; for example, a wrongSubjectQty of 3 reads 3题.
                    this.requireView().findViewById<TextView>(R.id.tv_wrongQuestionSetNum)
                        .setText(it.wrongSubjectQty.toString() + "题")
                    this.requireView().findViewById<TextView>(R.id.tv_collectionQuestionNum)
                        .setText(it.collectSubjectQty.toString() + "题")
                    val appQuestionBankVOS: MutableList<AppQuestionBankVOS>? =
                        it.appQuestionBankVOS
                    // Null and empty lists are treated alike: both tiles stop taking clicks and
                    // the empty flag is raised.
                    if (appQuestionBankVOS.isNullOrEmpty()) {
                        this.requireView().findViewById<ImageFilterView>(R.id.iv_wrongQuestionSet)
                            .setClickable(false)
                        this.requireView().findViewById<ImageFilterView>(R.id.iv_collectionQuestion)
                            .setClickable(false)
                        // questionBankEmpty and questionBankLoaded are always
                        // set as a pair and never both true, so exactly one state view is visible
                        // once data arrives.
                        this.questionBankViewModel.questionBankEmpty.setValue(true)
                        this.questionBankViewModel.questionBankLoaded.setValue(false)
                    } else {
                        // The tiles become clickable again here, which matters when an earlier
                        // load had disabled them.
                        this.requireView().findViewById<ImageFilterView>(R.id.iv_wrongQuestionSet)
                            .setClickable(true)
                        this.requireView().findViewById<ImageFilterView>(R.id.iv_collectionQuestion)
                            .setClickable(true)
                        this.questionBankViewModel.questionBankEmpty.setValue(false)
                        this.questionBankViewModel.questionBankLoaded.setValue(true)
                        if (FormatUtils.isNull(this.adapter)) {
                            // Falls back to an empty list so the adapter always receives a
                            // non-null list.
                            var questionBankVOS: MutableList<AppQuestionBankVOS>? =
                                it.appQuestionBankVOS
                            if (questionBankVOS == null) {
                                questionBankVOS = ArrayList()
                            }
                            this.adapter = QuestionBankGroupAdapter(
                                R.layout.item_question_bank,
                                questionBankVOS,
                                object : QuestionBankGroupAdapter.QuestionBankGroupClickListener {
                                    override fun onItemClick(item: QuestionBankVOSBean) {
                                        // A tapped group opens QuestionBankFragment3 with its id
                                        // and courseName, with null values becoming empty strings
                                        // and false as the third argument.
                                        this@QuestionBankFragment2.start(
                                            QuestionBankFragment3.newInstance(
                                                item.id ?: "", item.courseName ?: "", false
                                            )
                                        )
                                    }
                                })
                            this.requireView().findViewById<RecyclerView>(R.id.rv_questionBank)
                                .setAdapter(this.adapter)
                        } else {
                            var questionBankVOS: MutableList<AppQuestionBankVOS>? =
                                it.appQuestionBankVOS
                            if (questionBankVOS == null) {
                                questionBankVOS = ArrayList()
                            }
                            // The existing adapter keeps its click listener; only its data is
                            // replaced, and then the whole list is redrawn.
                            this.adapter?.setList(questionBankVOS)
                            this.adapter?.notifyDataSetChanged()
                        }
                    }
                })
            }
        })
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        // The home data is fetched only on lazy init, not in onViewInitialized. Purchase state and
        // counts are not refreshed when returning from a child screen unless onLazyLoad runs
        // again.
        this.loadHomePage()
    }

    override fun getBindingConfig(): ViewModelBinding {
        return ViewModelBinding(this.questionBankViewModel, QuestionBankNavHandler())
    }

    override fun onViewInitialized(view: View) {
        // Only the top bar's back action is set up here; it delegates to the activity's
        // onBackPressed.
        this.requireView().findViewById<CommonTopBarView>(R.id.ctb_questionBank)
            .setBackClickHandler {
                this.baseActivity.onBackPressed()
            }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_question_bank
    }

    /**
     * Declared inner so its methods can call this fragment's start and reach configViewModel and
     * baseActivity.
     */
    inner class QuestionBankNavHandler : BindingConfig() {

        /**
         * Both navigation methods push a fresh fragment from its newInstance factory, so each
         * visit starts with a new adapter and a new fragment-scoped view model.
         */
        fun openCollectQuestions() {
            this@QuestionBankFragment2.start(CollectQuestionFragment.newInstance())
        }

        fun openWrongQuestionSet() {
            this@QuestionBankFragment2.start(WrongQuestionFragment.newInstance())
        }

        /**
         * Requests the customer-service entry of type "10", passing a view lifecycle owner and the
         * activity. When the view model calls back, the result goes to
         * AppActionHelper.openServiceLink with the activity as context.
         */
        fun loadConfig() {
            this@QuestionBankFragment2.configViewModel.openCustomerService(
                owner = this@QuestionBankFragment2.fragment.viewLifecycleOwner,
                context = this@QuestionBankFragment2.baseActivity,
                type = "10",
                call = {
                    AppActionHelper.instance.openServiceLink(
                        this@QuestionBankFragment2.baseActivity, it
                    )
                })
        }
    }

}
