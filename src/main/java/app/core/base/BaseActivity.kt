/*
 * Base activity that sets its content in onCreate, then calls initView and then onAfterCreate.
 * When getBindingConfig returns a config, the content comes from a data binding; otherwise the
 * layout is set plainly. A layout id of -1 skips setting content on both paths. On the binding
 * path, the view model, the optional config, adapter and layout manager, and every extra variable
 * are set under their BR ids before the binding is stored in binding.
 */
package app.core.base

import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.core.BR
import app.databinding2.ViewModelBinding
import androidx.appcompat.app.AppCompatActivity
import lib.fragment.stack.router.Router
import lib.fragment.stack.router.RouterImpl
import me.yokeyword.fragmentation.SupportActivity

abstract class BaseActivity : SupportActivity() {
    lateinit var activity: AppCompatActivity
    lateinit var context: Context
    protected var binding: ViewDataBinding? = null

    abstract fun getLayoutId(): Int

    open fun getBindingConfig(): ViewModelBinding? = null

    abstract fun initView()

    open fun onAfterCreate() {}

    open fun createRouter(): Router = RouterImpl()

    fun bindViewModel(viewModelBinding: ViewModelBinding) {
        val layoutId = getLayoutId()
        if (layoutId == -1) return
        val dataBinding = DataBindingUtil.setContentView<ViewDataBinding>(this, layoutId)
        // With a lifecycle owner, LiveData used in the layout updates the views while the activity
        // is active.
        dataBinding.setLifecycleOwner(this)
        dataBinding.setVariable(BR.viewModel, viewModelBinding.viewModel)
        viewModelBinding.config?.let {
            dataBinding.setVariable(BR.config, it)
        }
        viewModelBinding.adapter?.let {
            dataBinding.setVariable(BR.adapter, it)
        }
        viewModelBinding.layoutManager?.let {
            dataBinding.setVariable(BR.layoutManager, it)
        }
        val sparse = viewModelBinding.bindings
        // Extra bindings are set last, so an entry whose key equals BR.viewModel or BR.config
        // replaces the value set above.
        for (i in 0 until sparse.size()) {
            dataBinding.setVariable(sparse.keyAt(i), sparse.valueAt(i))
        }
        binding = dataBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        // context holds the base context, not the activity itself.
        context = baseContext

        val viewModelBinding = getBindingConfig()
        if (viewModelBinding != null) {
            bindViewModel(viewModelBinding)
        } else {
            val layoutId = getLayoutId()
            if (layoutId != -1) {
                setContentView(layoutId)
            }
        }

        initView()
        onAfterCreate()
    }
}
