/*
 * A profile loaded from persistent storage, with an optional overriding local profile.
 */
package app.friends3

import com.sellerex.id.model.IdProfile

data class FromPersistentStorage(
    val fromPersistentStorage: IdProfile,
    val local: IdProfile?
) : ProfileSource()
