/*
 * Ends a NewGameTransition on error by completing errorResult; the exception is ignored.
 */
package app.profile

import functions.BinaryFunction

object FriendsErrorHandler : BinaryFunction<NewGameTransition, Exception, Unit> {
    override fun invoke(p1: NewGameTransition, p2: Exception) {
        p1.errorResult.complete(Unit)
    }
}
