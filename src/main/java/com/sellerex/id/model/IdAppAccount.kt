package com.sellerex.id.model

import android.os.Parcel
import app.callbacks.InviteAndLoginParcelCreator
import com.sellerex.id.util.KParcelable

/**
 * A player's account in one app (the game's own account id), as opposed to a scid.
 */
data class IdAppAccount(val id: String, val app: IdApp) : KParcelable {

    /**
     * The app and the account id in one string, for example "abc-prod:123".
     */
    val appAndAppAccount: String
        get() = "${app.id}:$id"

    /**
     * The id is written before the app, the order InviteAndLoginParcelCreator reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeParcelable(app, flags)
    }

    companion object {
        @JvmField
        val CREATOR = InviteAndLoginParcelCreator(1)
    }
}
