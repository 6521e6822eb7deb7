/*
 * Lets the user query results by name and ID number. A TextWatcher on both inputs enables
 * btn_course only while both fields hold non-blank text. ExamRegisterActions.submit sends the
 * trimmed values to ExamRegisterViewModel.queryExamAchievement. It shows the returned text in an
 * UpdateDialog, or a fixed message when the result is empty.
 */
package app.exam.register

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import app.core.base.BaseFragment
import app.databinding2.BindingConfig
import app.databinding2.ViewModelBinding
import app.ui.dialog.UpdateDialog
import com.mirivan.cnc.R
import com.mirivan.cnc.viewmodel.examregister.ExamRegisterViewModel

class ExamRegisterFragment : BaseFragment() {
    companion object {
        fun newInstance(): ExamRegisterFragment {
            val args = Bundle()
            val fragment = ExamRegisterFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val examRegisterViewModel: ExamRegisterViewModel by createViewModelLazy(
        ExamRegisterViewModel::class, { this.viewModelStore }
    )

    /**
     * One watcher instance serves both fields and rereads both on every change, so editing either
     * field re-evaluates the pair.
     */
    private val inputWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // Trimming makes whitespace-only input count as empty. For example, name "abc" with ID
            // "  " leaves the button disabled.
            val allowQuery = !requireView().findViewById<EditText>(R.id.etName).text.toString()
                .trim().isEmpty() && !requireView().findViewById<EditText>(R.id.etIdNo).text.toString()
                .trim().isEmpty()
            requireView().findViewById<TextView>(R.id.btn_course).isEnabled = allowQuery

        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_reguest_result
    }

    inner class ExamRegisterActions : BindingConfig() {
        fun submit() {
            // Both values are trimmed the same way the watcher checks them, so surrounding spaces
            // never reach the query.
            examRegisterViewModel.queryExamAchievement(
                fragment.viewLifecycleOwner,
                baseActivity,
                requireView().findViewById<EditText>(R.id.etName).text.toString().trim(),
                requireView().findViewById<EditText>(R.id.etIdNo).text.toString().trim()
            ) { result ->
                if (result.isEmpty()) {
                    // An empty result shows a fixed not-found message. The confirm handler does
                    // nothing in either branch.
                    UpdateDialog(baseActivity, "未查询到结果", "请检查输入内容是否准确无误", object : UpdateDialog.UpdateListener {
                        override fun onConfirm() {

                        }
                    }).show()
                } else {
                    // A non-empty result is passed as the dialog's first text, with an empty
                    // second text.
                    UpdateDialog(baseActivity, result, "", object : UpdateDialog.UpdateListener {
                        override fun onConfirm() {

                        }
                    }).show()
                }
            }
        }
    }

    override fun getBindingConfig(): ViewModelBinding {
        return ViewModelBinding(examRegisterViewModel, ExamRegisterActions())
    }

    override fun onViewInitialized(view: View) {
        // The button's enabled state changes only on text edits, so until the first edit it keeps
        // whatever the layout sets.
        requireView().findViewById<EditText>(R.id.etName).addTextChangedListener(inputWatcher)
        requireView().findViewById<EditText>(R.id.etIdNo).addTextChangedListener(inputWatcher)
    }

}
