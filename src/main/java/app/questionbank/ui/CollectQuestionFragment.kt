/*
 * Shows a list of questions fetched through QuestionBankViewModel.collectQuestionList, and opens
 * QuestionBankFragment for a tapped item. The first successful load builds the
 * WrongQuestionAdapter and attaches it to the RecyclerView. Every later load swaps the adapter's
 * list in place, whether it comes from onLazyLoad, from onViewInitialized or from a true value on
 * the refreshCollectQuestion event. The view model is created lazily from this fragment's own
 * ViewModelStore, so it is not shared with other fragments.
 */
package app.questionbank.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import app.adapter.WrongQuestionAdapter
import app.core.base.BaseFragment
import app.databinding2.ViewModelBinding
import app.util.FormatUtils
import com.mirivan.cnc.R
import com.mirivan.cnc.viewmodel.question.QuestionBankViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melbelix.baselib.bean.res.WrongQuestionBean
import com.melbelix.baselib.weiget.CommonTopBarView

@Suppress("RedundantConstructorKeyword")
class CollectQuestionFragment constructor() : BaseFragment() {

    companion object Factory {
        /**
         * Always attaches an empty Bundle, so arguments is non-null but carries no keys.
         */
        fun newInstance(): CollectQuestionFragment {
            val args = Bundle()
            val fragment = CollectQuestionFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays null until the first load returns; its nullness decides whether loadCollectQuestions
     * creates the adapter or only refreshes it.
     */
    private var adapter: WrongQuestionAdapter? = null
    /**
     * CollectFragmentSupplier hands back this fragment and CollectStoreSupplier reads its
     * viewModelStore. With factoryProducer null, createViewModelLazy falls back to the fragment's
     * default factory, and nothing is built until viewModel is first read.
     */
    private val viewModel: QuestionBankViewModel by run {
        val supplier: () -> Fragment = CollectFragmentSupplier(this)
        val storeSupplier2: () -> ViewModelStore = CollectStoreSupplier(supplier)
        createViewModelLazy(
            viewModelClass = QuestionBankViewModel::class,
            storeProducer = storeSupplier2,
            factoryProducer = null
        )
    }

    class CollectFragmentSupplier(private val fragment: Fragment) : Function0<Fragment> {
        override fun invoke(): Fragment {
            return this.fragment
        }
    }

    class CollectStoreSupplier(private val fragmentSupplier: () -> Fragment) :
        Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore {
            val owner = this.fragmentSupplier()
            // The cast holds because Fragment implements ViewModelStoreOwner.
            return (owner as ViewModelStoreOwner).viewModelStore
        }
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        loadCollectQuestions()
    }

    override fun getBindingConfig(): ViewModelBinding {
        return ViewModelBinding(this.viewModel)
    }

    override fun onViewInitialized(view: View) {
        this.requireView().findViewById<CommonTopBarView>(R.id.ctb_question)
            .setBackClickHandler {
                this.baseActivity.onBackPressed()
            }
        // The list loads here and again in onLazyLoad, so it can be fetched twice when the
        // fragment first shows.
        this.loadCollectQuestions()
        // Observed with this fragment as the lifecycle owner; onRefreshCollect ignores a false
        // value, and only true triggers a reload.
        LiveEventBus.get("refreshCollectQuestion", java.lang.Boolean.TYPE).observe(this) {
            this.onRefreshCollect(it)
        }
    }

    private fun onRefreshCollect(refresh: Boolean) {
        if (refresh) {
            this.loadCollectQuestions()
        }
    }

    private fun loadCollectQuestions() {
        this.viewModel.collectQuestionList(this, this.baseActivity, {
            if (FormatUtils.isNull(this.adapter)) {
                this.adapter = WrongQuestionAdapter(
                    R.layout.item_wrong_question, it, object : WrongQuestionAdapter.ItemClickListener {
                        override fun onItemClick(item: WrongQuestionBean) {
                            // A null questionId or courseName is passed on as an empty string.
                            this@CollectQuestionFragment.start(
                                QuestionBankFragment.newInstance(
                                    item.questionId ?: "", item.courseName ?: "", false
                                )
                            )
                        }
                    })
                this.requireView().findViewById<RecyclerView>(R.id.rv_collectQuestionList)
                    .setAdapter(this.adapter)
            } else {
                // The adapter and its click listener are kept; only the data is replaced, and then
                // the whole list is redrawn.
                this.adapter?.setList(it)
                this.adapter?.notifyDataSetChanged()
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_collect_question_list
    }

}
