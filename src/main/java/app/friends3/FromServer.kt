/*
 * A profile received from the server, with an optional overriding local profile.
 */
package app.friends3

import com.sellerex.id.model.IdProfile

data class FromServer(
    val fromServer: IdProfile,
    val local: IdProfile?
) : ProfileSource()
