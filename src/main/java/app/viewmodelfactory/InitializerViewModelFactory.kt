package app.viewmodelfactory

import androidx.lifecycle.b1_2
import androidx.lifecycle.y0_2

/**
 * Factory which uses initializers to create view model instances.
 *
 * @param initializers list of [ViewModelInitializer]s, matched against the requested model class
 */
class InitializerViewModelFactory(
    vararg initializers: ViewModelInitializer<*>
) : b1_2 {
    @JvmField
    val initializers = initializers

    /**
     * Only the extras overload can create models; this one always throws.
     */
    override fun a(modelClass: Class<*>): y0_2 {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                "`CreationExtras` to be passed into `create` method."
        )
    }

    override fun b(modelClass: Class<*>, extras: MutableCreationExtras): y0_2 {
        // The last matching initializer wins
        val viewModel = initializers
            .filter { it.modelClass == modelClass }
            .map {
                // Every matching initializer runs. If the last one returns something other than
                // y0_2, the result is null and the factory throws, even when an earlier match
                // succeeded.
                it.initializer(extras) as? y0_2
            }.lastOrNull()
        if (viewModel != null) {
            return viewModel
        } else {
            throw IllegalArgumentException(
                "No initializer set for given class ${modelClass.name}"
            )
        }
    }
}
