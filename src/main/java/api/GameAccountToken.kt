package api

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/**
 * Each read of actualValue returns a new Deferred already completed with the token.
 */
data class GameAccountToken(val gameAccountToken: String) : TokenSource {
    override val actualValue: Deferred<String>
        get() = CompletableDeferred(gameAccountToken)
}
