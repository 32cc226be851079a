package app.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Factory which uses initializers to create view model instances.
 *
 * @param initializers list of [ViewModelInitializer]s, matched against the requested model class
 */
class InitializerViewModelFactory(
    vararg initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    @JvmField
    val initializers = initializers

    /**
     * Only the extras overload can create models; this one always throws.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                "`CreationExtras` to be passed into `create` method."
        )
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The last matching initializer wins
        val viewModel = initializers
            .filter { it.modelClass == modelClass }
            .map {
                // Every matching initializer runs. If the last one returns something other than
                // ViewModel, the result is null and the factory throws, even when an earlier match
                // succeeded.
                it.initializer(extras) as? ViewModel
            }.lastOrNull()
        if (viewModel != null) {
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        } else {
            throw IllegalArgumentException(
                "No initializer set for given class ${modelClass.name}"
            )
        }
    }
}
