/*
 * Shows a layout bound to a MainViewModel together with a helper whose two methods close the
 * screen through the host activity's back handling, one of them first showing a toast.
 */
package app.buycourse.ui

import android.view.View
import androidx.fragment.app.createViewModelLazy
import app.databinding2.BindingConfig
import app.databinding2.ViewModelBinding
import app.core.base.BaseFragment
import app.utils.ToastUtils
import com.mirivan.cnc.R
import com.mirivan.cnc.viewmodel.MainViewModel

class BindPhoneFragment : BaseFragment() {
    /**
     * The ViewModel is scoped to this fragment's own viewModelStore, so it lives only as long as
     * this fragment.
     */
    private val viewModel by createViewModelLazy(
        MainViewModel::class,
        { viewModelStore })

    override fun getLayoutId() = R.layout.fragment_wx_login_demo

    override fun getBindingConfig(): ViewModelBinding? {
        return ViewModelBinding(viewModel, BindPhoneHelper())
    }

    override fun onViewInitialized(view: View) = Unit

    inner class BindPhoneHelper : BindingConfig(){
        fun goBack() = baseActivity.onBackPressed()

        /**
         * Shows the toast first and then pops back, ending the same way as goBack.
         */
        fun showLoginSuccess(){
            ToastUtils.showToast(baseActivity, "登录成功，请继续绑定手机")
            baseActivity.onBackPressed()
        }
    }

    companion object
}
