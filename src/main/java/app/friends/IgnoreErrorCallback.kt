package app.friends

import kotlin.jvm.internal.Lambda

/**
 * Error callback that ignores the error.
 */
object IgnoreErrorCallback : Lambda<Unit>(1), (Exception) -> Unit {
    /**
     * Drops the error so a failed call stays silent.
     */
    override fun invoke(error: Exception) {
        // empty, don't display error
    }
}
