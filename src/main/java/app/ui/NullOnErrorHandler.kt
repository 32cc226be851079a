/*
 * Error callback that discards the exception and returns null.
 */
package app.ui

object NullOnErrorHandler : Function1<Exception, Nothing?> {
    override operator fun invoke(p1: Exception) = null
}
