package api

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

private class SessionTokenFunctionRef(p: Any): FunctionReferenceBase(1, p, SessionTokenCache::class.java, "internalGetSessionToken", "internalGetSessionToken(Ljava/lang/String;)Lkotlinx/coroutines/Deferred;", 0), Function1<String, Any> {
    override fun invoke(p1: String): Any {
        val receiver = this.receiver as SessionTokenCache
        // GlobalScope keeps the request alive even if a caller's scope is cancelled.
        val deferred = GlobalScope.async(block = SessionTokenRequest(receiver, p1, null)).then(TokenValueFunction)
        // RemoveCachedSessionAction for this key is attached before the shared deferred is
        // returned.
        deferred.subscribe(SessionTokenCache.RemoveCachedSessionAction(receiver, p1))
        return deferred
    }
}
