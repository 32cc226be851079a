package app.viewmodelfactory

import androidx.lifecycle.y0_2

/**
 * Initializer used by [InitializerViewModelFactory] to create instances of `T`
 */
class ViewModelInitializer<T : y0_2>(
    clazz: Class<T>,
    @JvmField val initializer: (CreationExtras) -> T
) {
    /**
     * Matched by equality with the requested class, so subclasses never match.
     */
    @JvmField
    val modelClass: Class<T> = clazz
}
