package app.questionbank.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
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

/**
 * Shows the wrong-question list, reloading it from QuestionBankViewModel on view setup, on lazy
 * load and whenever true is posted to "refreshWrongQuestion".
 */
class WrongQuestionFragment : BaseFragment() {

    /**
     * Stays null until the first load result arrives; later results reuse this same instance.
     */
    private var adapter: WrongQuestionAdapter? = null
    val viewModel by viewModels<QuestionBankViewModel>()

    companion object {
        fun newInstance(): WrongQuestionFragment {
            return WrongQuestionFragment().apply {
                // An empty Bundle still gives the fragment non-null arguments.
                val args = Bundle()
                arguments = args
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_wrong_question_list

    override fun getBindingConfig(): ViewModelBinding {
        return ViewModelBinding(viewModel)
    }

    override fun onViewInitialized(view: View) {
        // Requires the inflated layout to contain ctb_question; if that view is missing, !!
        // throws.
        this.view?.findViewById<CommonTopBarView>(R.id.ctb_question)!!.setBackClickHandler {
            baseActivity.onBackPressed()
        }
        loadWrongQuestions()

        // Observed with the fragment as lifecycle owner; a false value is ignored.
        LiveEventBus.get(
            "refreshWrongQuestion", Boolean::class.java
        ).observe(this) {
            // reload the list when a refresh is requested
            if (it) {
                loadWrongQuestions()
            }
        }
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        loadWrongQuestions()
    }

    fun loadWrongQuestions() {
        // Passes the fragment and the hosting activity; the trailing lambda receives the loaded
        // list as it.
        viewModel.wrongQuestionList(
            this,
            baseActivity
        ) {
            // The first result builds the adapter and attaches it to the RecyclerView; each later
            // result only swaps its data.
            if (FormatUtils.isNull(adapter)) {
                adapter = WrongQuestionAdapter(R.layout.item_wrong_question, it, object :
                    WrongQuestionAdapter.ItemClickListener {
                    override fun onItemClick(item: WrongQuestionBean) {
                        // A null questionId or courseName is passed on as an empty string.
                        start(
                            QuestionBankFragment4.newInstance(
                                item.questionId ?: "",
                                item.courseName ?: "",
                                true
                            )
                        )
                    }
                })
                view?.findViewById<RecyclerView>(R.id.rv_wrongQuestionList)!!.adapter =
                    adapter
            } else {
                // Data passed to setList is followed by a full notifyDataSetChanged, since no
                // item-level change is computed.
                adapter?.setList(it)
                adapter?.notifyDataSetChanged()
            }
        }
    }
}
