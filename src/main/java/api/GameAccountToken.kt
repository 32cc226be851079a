package api

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/**
 * Each call of asFlow returns a new Deferred already completed with the token.
 */
data class GameAccountToken(val gameAccountToken: String) : TokenSource {
    override fun asFlow(): Deferred<String> =
        CompletableDeferred(gameAccountToken)
}
