/*
 * Maps any exception to null, so a failure simply yields no value.
 */
package app.ui

internal object ExceptionToNull : (Exception) -> Any? {
  override fun invoke(exception: Exception): Any? = null
}
