/*
 * Exception handler function that ignores its argument and always returns null.
 */
package app.ui

object NullOnException : (Exception) -> Any? {
    override fun invoke(exception: Exception): Any? {
        return null
    }
}
