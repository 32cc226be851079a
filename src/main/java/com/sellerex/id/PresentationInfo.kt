package com.sellerex.id

import android.os.Parcel
import app.callbacks.ChatPresentationCreator
import app.callbacks.ConnectPresentationCreator
import app.callbacks.FriendRequestsPresentationCreator
import app.callbacks.IngameFriendsPresentationCreator
import app.callbacks.InviteAndLoginParcelCreator
import app.callbacks.LoginPresentationCreator
import app.callbacks.MessagesPresentationCreator
import app.callbacks.PublicProfileCreator
import app.callbacks.SelectorOrSystemCreator
import app.callbacks.TypedCreator
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.model.ProfileImage
import com.sellerex.id.util.KParcelable

/**
 * What MainActivity opens with; it travels in the "INFO" intent extra. The game asks for Login,
 * AddFriends, FriendRequests and ProfileSelector by their destination strings.
 */
sealed class PresentationInfo : KParcelable {

    /**
     * The single objects carry no fields, so nothing is written for them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {}

    object Login : PresentationInfo() {
        const val destination = "Login"

        @JvmField
        val CREATOR = LoginPresentationCreator()
    }

    object AddFriends : PresentationInfo() {
        const val destination = "AddFriends"

        @JvmField
        val CREATOR = TypedCreator(0)
    }

    object FriendRequests : PresentationInfo() {
        const val destination = "FriendRequests"

        @JvmField
        val CREATOR = FriendRequestsPresentationCreator()
    }

    object ProfileSelector : PresentationInfo() {
        const val destination = "ProfileSelector"

        @JvmField
        val CREATOR = SelectorOrSystemCreator(0)
    }

    object Messages : PresentationInfo() {
        @JvmField
        val CREATOR = MessagesPresentationCreator()
    }

    object IngameFriends : PresentationInfo() {
        @JvmField
        val CREATOR = IngameFriendsPresentationCreator()
    }

    object Connect : PresentationInfo() {
        @JvmField
        val CREATOR = ConnectPresentationCreator(0)
    }

    /**
     * A public profile, found by the profile id of a shared link or by its account. Name and image
     * are shown until the profile loads; sourceUrl is the link it was opened from.
     */
    data class PublicProfile(
        val profileId: String?,
        val account: IdSocialAccount?,
        val nickname: String?,
        val image: ProfileImage,
        val sourceUrl: String?
    ) : PresentationInfo() {

        /**
         * PublicProfileCreator reads the fields back in this order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(profileId)
            dest.writeParcelable(account, flags)
            dest.writeString(nickname)
            dest.writeParcelable(image, flags)
            dest.writeString(sourceUrl)
        }

        companion object {
            @JvmField
            val CREATOR = PublicProfileCreator()
        }
    }

    data class InviteToPlay(val type: String, val payload: String) : PresentationInfo() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(payload)
        }

        companion object {
            @JvmField
            val CREATOR = InviteAndLoginParcelCreator(0)
        }
    }

    data class Chat(val feedId: String) : PresentationInfo() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(feedId)
        }

        companion object {
            @JvmField
            val CREATOR = ChatPresentationCreator()
        }
    }
}
