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
import c.b.k.b_2
import g.b.a.j_2
import kotlin.properties.Delegates

/**
 * Base fragment: onViewInitialized and onLazyLoad run once, either from afterViewInflated or from
 * g depending on isLazyLoadEnabled.
 */
abstract class BaseFragment : j_2() {
    lateinit var baseActivity: b_2
    lateinit var fragment: Fragment
    protected var binding: ViewDataBinding? = null

    /**
     * notNull delegate throws if read before afterViewInflated or g assigns it.
     */
    var isFirstNextOrSubmit by Delegates.notNull<Boolean>()

    abstract val layoutId: Int

    open val bindingConfig: ViewModelBinding? = null

    abstract fun onViewInitialized(view: View)

    open val isLazyLoadEnabled: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewModelBinding = bindingConfig
        val view: View = if (viewModelBinding != null) {
            inflateBinding(viewModelBinding, inflater, container)
            // inflateBinding returns early for layout id -1, leaving binding null, so this !!
            // throws in that case.
            binding!!.root
        } else {
            inflater.inflate(layoutId, container, false)
        }
        afterViewInflated()
        return view
    }

    fun inflateBinding(viewModelBinding: ViewModelBinding, inflater: LayoutInflater, container: ViewGroup?) {
        val layoutId = layoutId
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
        // Without lazy loading, setup runs from onCreateView, where requireView still throws
        // because the view is not yet returned.
        if (!isLazyLoadEnabled) {
            onViewInitialized(requireView())
            onLazyLoad()
        }
    }

    // initializes the view here when lazy loading is enabled
    override fun g(bundle: Bundle?) {
        super.g(bundle)
        isFirstNextOrSubmit = true
        // With lazy loading, setup waits for g so the view exists when requireView is called.
        if (isLazyLoadEnabled) {
            onViewInitialized(requireView())
            onLazyLoad()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context is not a b_2.
        baseActivity = context as b_2
        fragment = this
    }

    open fun onLazyLoad() {}

    override fun a(): Boolean = false

}
