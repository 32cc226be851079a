package api

import com.sellerex.id.SupercellId
import coroutines.g0_2

/**
 * Token source for a stored token; toString includes the raw token value.
 */
internal data class SessionToken constructor(
    val scidToken: String
) : TokenSource {
    /**
     * Reads the exchange settings on every call, so a change applies to the next flow built.
     */
    override fun asFlow(): g0_2<String> {
        val tokenExchange = SupercellId.sharedServices.sessionController
        // Exchange the token only when the exchange is enabled, otherwise hand it back as is
        return if (tokenExchange.cacheEnabled) {
            tokenExchange.scidTokenLazy.getOrFetch(scidToken)
        } else {
            com.google.crypto.tink.shaded.protobuf.b2_2.a(scidToken)
        }
    }

    override fun toString(): String {
        return "SessionToken(scidToken=$scidToken)"
    }
}
