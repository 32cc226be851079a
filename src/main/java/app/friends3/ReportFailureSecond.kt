/*
 * On any exception, dispatches ClearProfileUpdate to the store and ignores the exception itself.
 */
package app.friends3

internal class ReportFailureSecond(val target: ProfileStore) : (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        target.dispatch(ClearProfileUpdate)
    }
}
