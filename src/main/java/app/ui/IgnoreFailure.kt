/*
 * Exception handler function that discards the exception and always returns null.
 */
package app.ui

object IgnoreFailure : (Exception) -> Any? {
    override fun invoke(exception: Exception): Any? {
        return null
    }
}
