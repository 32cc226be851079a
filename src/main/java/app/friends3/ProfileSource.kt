/*
 * Records whether a profile came from persistent storage or from the server, along with an
 * optional local profile that overrides it. resolveProfile prefers the local profile when one is
 * set, and withLocalProfile builds the same kind of source with only the local profile replaced.
 */
package app.friends3

import com.sellerex.id.model.IdProfile

sealed class ProfileSource {
    fun resolveProfile(): IdProfile {
        if (this is FromPersistentStorage) {
            return if (this.local != null) this.local else this.fromPersistentStorage
        }
        if (this is FromServer) {
            return if (this.local != null) this.local else this.fromServer
        }
        throw NoWhenBranchMatchedException()
    }

    fun withLocalProfile(local: IdProfile?): ProfileSource {
        if (this is FromPersistentStorage) {
            return FromPersistentStorage(
                this.fromPersistentStorage, local)
        }
        if (this is FromServer) {
            return FromServer(
                this.fromServer,
                local
            )
        }
        throw NoWhenBranchMatchedException()
    }
}
