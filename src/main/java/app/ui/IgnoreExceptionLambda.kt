/*
 * Exception predicate that answers false for every exception it gets.
 */
package app.ui

object IgnoreExceptionLambda : (Exception) -> Boolean {
    override fun invoke(param: Exception): Boolean {
        return false
    }
}
