/*
 * Shows the screen opened after feedback is sent; its only action, bound as BackClick, returns
 * through the host activity's back handling.
 */
package app.feedback.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.mirivan.cnc.R
import com.mirivan.cnc.viewmodel.FeedbackViewModel
import app.core.base.BaseFragment
import app.databinding2.BindingConfig
import app.databinding2.ViewModelBinding

class FeedbackHistoryFragment:BaseFragment() {

    companion object HistoryFactory{
        fun createInstance():FeedbackHistoryFragment{
            val args = Bundle()
            return FeedbackHistoryFragment().apply { arguments = args }
        }
    }


    /**
     * Binds the view model and BackClick to the layout.
     */
    override fun getBindingConfig(): ViewModelBinding? {
        return ViewModelBinding(mViewModel,BackClick())
    }


    override fun onViewInitialized(view: View) {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_feedback_result
    }

    inner class BackClick:BindingConfig(){
        fun goBack(){
            baseActivity.onBackPressed()
        }
    }

    /**
     * Scoped to this fragment, so it is a separate instance from FeedbackFragment's.
     */
    private val mViewModel:FeedbackViewModel by viewModels()
}
