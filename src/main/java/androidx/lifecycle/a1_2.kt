package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Not a library class: the lazy view model that a fragment's view model delegate builds
 * (FragmentViewModelLazy's createViewModelLazy), under the shrunk name com.bumptech.glide.e_2 builds
 * it by. Hands on to ViewModelLazy; the producers give the store, the factory and the extras.
 */
@Suppress("UNCHECKED_CAST")
class a1_2(
  viewModelClass: KClass<out ViewModel>,
  storeProducer: () -> Any?,
  factoryProducer: () -> Any?,
  extrasProducer: () -> Any?
) : Lazy<ViewModel> by ViewModelLazy(
  viewModelClass as KClass<ViewModel>,
  { storeProducer() as ViewModelStore },
  { factoryProducer() as ViewModelProvider.Factory },
  { extrasProducer() as CreationExtras }
)
