/*
 * Turns any exception into a null result and ignores the exception itself.
 */
package app.ui

internal object ExceptionToNullAlt : (Exception) -> Any? {
  override fun invoke(exception: Exception): Any? = null
}
