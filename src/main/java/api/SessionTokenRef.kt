/*
 * Starts a session token request for one key as a background task and returns a deferred for its
 * value.
 */
package api

import androidx.core.widget.B
import androidx.core.widget.t0_2
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

internal class SessionTokenFunctionRef(p: Any): FunctionReferenceBase(1, p, SessionTokenCache::class.java, "internalGetSessionToken", "internalGetSessionToken(Ljava/lang/String;)Lkotlinx/coroutines/Deferred;", 0), Function1<String, Deferred<String>> {
    override fun invoke(p1: String): Deferred<String> {
        val receiver = this.receiver as SessionTokenCache
        // GlobalScope is used, so cancelling a caller's scope does not cancel the request.
        val deferred = GlobalScope.async(block = SessionTokenRequest(receiver, p1)).B(TokenValueFunction)
        // Passes the cache's removal action for this key, along with the deferred, to t0_2.c.
        t0_2.c(deferred, SessionTokenCache.RemoveCachedSessionAction(receiver, p1))
        return deferred
    }
}
