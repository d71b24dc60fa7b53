/*
 * Gives lazy, cached access to a ViewModel: the first read of value calls the factory, store and
 * extras producers in that order, then builds a ViewModelProvider and caches its result.
 */
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

public class ViewModelLazy<VM : ViewModel> public constructor(
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory,
    private val extrasProducer: () -> CreationExtras,
) : Lazy<VM> {
    private var cached: VM? = null

    override val value: VM
        get() {
            // Once the instance is cached, later reads return it without calling any producer
            // again.
            val viewModel = cached
            if (viewModel == null) {
                val factoryLocal = factoryProducer()
                val storeLocal = storeProducer()
                val extrasLocal = extrasProducer()
                val provider = ViewModelProvider(
                    store = storeLocal,
                    factory = factoryLocal,
                    defaultCreationExtras = extrasLocal
                )
                val arg = viewModelClass.java
                // provider.get returns the instance the store already holds for this class, so
                // separate lazies on one store share a ViewModel.
                provider.get(arg).also {
                    cached = it
                    return it
                }
            }
            return viewModel
        }

    override fun isInitialized(): Boolean = cached != null
}
