package app.core.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.core.BR
import app.databinding2.ViewModelBinding
import androidx.appcompat.app.AppCompatActivity
import me.yokeyword.fragmentation.SupportFragment
import kotlin.properties.Delegates

/**
 * Base fragment: onViewInitialized and onLazyLoad run once, either from afterViewInflated or from
 * onLazyInitView depending on isLazyLoadEnabled.
 */
abstract class BaseFragment : SupportFragment() {
    lateinit var baseActivity: AppCompatActivity
    lateinit var fragment: Fragment
    protected var binding: ViewDataBinding? = null

    /**
     * notNull delegate throws if read before afterViewInflated or onLazyInitView assigns it.
     */
    var isFirstNextOrSubmit by Delegates.notNull<Boolean>()

    abstract fun getLayoutId(): Int

    open fun getBindingConfig(): ViewModelBinding? = null

    abstract fun onViewInitialized(view: View)

    open val isLazyLoadEnabled: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewModelBinding = getBindingConfig()
        val view: View = if (viewModelBinding != null) {
            inflateBinding(viewModelBinding, inflater, container)
            // inflateBinding returns early for layout id -1, leaving binding null, so this !!
            // throws in that case.
            binding!!.root
        } else {
            inflater.inflate(getLayoutId(), container, false)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        afterViewInflated()
    }

    fun inflateBinding(viewModelBinding: ViewModelBinding, inflater: LayoutInflater, container: ViewGroup?) {
        val layoutId = getLayoutId()
        if (layoutId == -1) return
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false)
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
        for (i in 0 until sparse.size()) {
            dataBinding.setVariable(sparse.keyAt(i), sparse.valueAt(i))
        }
        binding = dataBinding
    }

    open fun afterViewInflated() {
        isFirstNextOrSubmit = true
        // Without lazy loading, setup runs from onViewCreated, once the view has been returned.
        if (!isLazyLoadEnabled) {
            onViewInitialized(requireView())
            onLazyLoad()
        }
    }

    // initializes the view here when lazy loading is enabled
    override fun onLazyInitView(bundle: Bundle?) {
        super.onLazyInitView(bundle)
        isFirstNextOrSubmit = true
        // With lazy loading, setup waits for onLazyInitView so the view exists when requireView is called.
        if (isLazyLoadEnabled) {
            onViewInitialized(requireView())
            onLazyLoad()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context is not an AppCompatActivity.
        baseActivity = context as AppCompatActivity
        fragment = this
    }

    open fun onLazyLoad() {}

    /** Runs each time this fragment is shown to the user again. */
    open fun refreshCourseStatus() {}

    override fun onSupportVisible() {
        super.onSupportVisible()
        refreshCourseStatus()
    }

    override fun onBackPressedSupport(): Boolean = isBackInterceptEnabled()

    /** Runs on a back press; true keeps this fragment on screen. */
    open fun isBackInterceptEnabled(): Boolean = false

    open fun startFragment(fragment: SupportFragment) = start(fragment)

    open fun startFragmentForResult(fragment: SupportFragment, requestCode: Int) = startForResult(fragment, requestCode)

    fun requireBaseActivity() = baseActivity

}
