/*
 * Error callback that swallows every Exception it receives and returns Unit.
 */
package app.friends3

object IgnoreError : Function1<Exception, Unit> {

    override fun invoke(p1: Exception) {
        // ignore
    }
}
