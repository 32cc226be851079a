package app.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Initializer used by [InitializerViewModelFactory] to create instances of `T`
 */
class ViewModelInitializer<T : ViewModel>(
    clazz: Class<T>,
    @JvmField val initializer: (CreationExtras) -> T
) {
    /**
     * Matched by equality with the requested class, so subclasses never match.
     */
    @JvmField
    val modelClass: Class<T> = clazz
}
