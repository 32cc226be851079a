/*
 * Groups four callbacks, picked by mode. Mode 0 fills the invite fragment's avatar, name and QR
 * code from a profile source. Mode 1 copies a bitmap's pixels into a byte array for a
 * four-argument consumer. Mode 2 starts a friends.list request for the repository. Any other mode
 * wraps a throwable using a given exception constructor.
 */
package app.friends2

import android.graphics.Bitmap
import android.widget.TextView
import androidx.core.widget.t0_2
import api.FriendsResultMapper
import api.ResponseDataReference
import api.SocialAccountsParser
import app.friends3.DropFailedResult
import app.friends3.FriendsRepository
import app.friends3.ProfileSource
import app.friends3.SetFriendsErrorCallback
import app.friends4.FriendInfo
import app.friends4.Friends
import app.ui.ImageLoader
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.MyAvatarView
import com.sellerex.id.view.WidthAdjustingMultilineTextView
import java.lang.reflect.Constructor
import java.nio.ByteBuffer

internal class ProfileUpdateHandler(private val target: Any, private val mode: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val source = p1 as ProfileSource?
                val fragment = target as InGameInviteFriendsFragment
                // Nothing is updated unless the fragment is added and a source is present.
                if (fragment.isAdded && source != null) {
                    val profile = source.resolveProfile()
                    if (profile != null) {
                        val avatarView: MyAvatarView? = fragment.view?.findViewById(R.id.profile_image)
                        if (avatarView != null) {
                            MyAvatarView.bindImage(avatarView, profile.profileImage)
                        }
                        val nameView: TextView? = fragment.view?.findViewById<WidthAdjustingMultilineTextView>(R.id.profile_name)
                        if (nameView != null) {
                            // Falls back to the game account nickname, then to the account key,
                            // when the profile has no name.
                            nameView.text = profile.name
                                ?: SupercellId.sharedServices.config.gameAccountNickname
                                ?: profile.account.accountKey
                        }
                        val qrCodeUrl = profile.qrCodeURL
                        if (qrCodeUrl != null) {
                            val qrCode = ImageLoader.loadBitmap(qrCodeUrl)
                            if (qrCode != null) {
                                // The bitmap is passed along with
                                // QrOrContextCombiner.qrImageSetter, which puts it into the
                                // fragment's qr_code view.
                                t0_2.z(qrCode, fragment, QrOrContextCombiner.qrImageSetter)
                            }
                        }
                    }
                }
                return Unit
            }
            1 -> {
                val bitmap: Bitmap = p1 as Bitmap
                // The byte count is rows times row stride, so a bitmap 50 rows high with 400 bytes
                // per row needs 20000 bytes. A buffer of this size holds every pixel that
                // copyPixelsToBuffer writes.
                val size = bitmap.height * bitmap.rowBytes
                val byteBuffer = ByteBuffer.allocate(size)
                bitmap.copyPixelsToBuffer(byteBuffer)
                (target as Function4<ByteArray, Int, Int, Int, Any?>).invoke(
                    byteBuffer.array(),
                    size,
                    bitmap.width,
                    bitmap.height
                )
                return Unit
            }
            2 -> {
                val repository = target as FriendsRepository
                repository.dispatch(DropFailedResult)
                // The fetch time is recorded when the request starts, not when it completes.
                repository.lastFetchTimeMs = System.currentTimeMillis()
                val profileApi = SupercellId.sharedServices.profileApi
                val request = t0_2.B(
                    t0_2.B(
                        t0_2.B(profileApi.send("friends.list"), ResponseDataReference(0, profileApi)),
                        FriendsResultMapper.friendsArray
                    ),
                    SocialAccountsParser(FriendInfo.Companion)
                )
                // The request is given FriendsUpdateHandler in its non-zero mode for results and
                // SetFriendsErrorCallback for errors, and is then returned to the caller.
                t0_2.x(request, FriendsUpdateHandler(repository, 1))
                t0_2.g(request, SetFriendsErrorCallback(repository))
                return request
            }
            else -> {
                // Returns null if the constructor cannot build a Throwable from the message and
                // cause.
                val cause = p1 as Throwable
                return runCatching {
                    (target as Constructor<*>).newInstance(cause.message, cause) as Throwable
                }.getOrNull()
            }
        }
    }
}
