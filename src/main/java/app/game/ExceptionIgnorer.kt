/*
 * Exception handler that takes every exception and does nothing with it.
 */
package app.game

object ExceptionIgnorer : (Exception) -> Unit {
    override fun invoke(exception: Exception) = Unit
}
