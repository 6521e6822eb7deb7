/*
 * Builds a lazily created ViewModel of the given class from a supplied store, using the fragment's
 * default factory when no factory producer is given.
 */
package app.fragment.lazy

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

fun  <VM : ViewModel> Fragment.createViewModelLazy(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)?
): Lazy<VM> {
    // The fallback lambda reads defaultViewModelProviderFactory only when ViewModelLazy first
    // resolves its value.
    val factoryPromise = factoryProducer ?: {
        defaultViewModelProviderFactory}

    return ViewModelLazy(viewModelClass, storeProducer, factoryPromise)
}
