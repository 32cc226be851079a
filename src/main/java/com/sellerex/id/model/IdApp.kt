package com.sellerex.id.model

import android.os.Parcel
import android.os.Parcelable
import app.friends4.AppCreator
import com.sellerex.id.util.KParcelable

/**
 * A game in one environment. The server spells an app as "<game>-<environment>", which is [id].
 */
data class IdApp(val game: String, val environment: String) : KParcelable {

    val id: String
        get() = "$game-$environment"

    /**
     * Game first, then environment; AppCreator reads them back in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(game)
        dest.writeString(environment)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdApp> = AppCreator()
    }
}
