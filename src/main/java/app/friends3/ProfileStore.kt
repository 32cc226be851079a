/*
 * Keeps the current profile source observable and drives the shared profile API. updateProfile,
 * setImage and deleteImage each dispatch a local change before sending the request, and each
 * request is passed to t0_2 helpers together with handler objects. Loading on construction and
 * saving on change both require a non-empty account id.
 */
package app.friends3

import android.content.Context
import androidx.core.widget.t0_2
import api.JsonBooleanOrUnit
import api.SharedProfile
import coroutines.AsyncCoroutine
import coroutines.AvatarImageRequest
import friends.ErrorMappingCallback
import friends.FbIconAlignment
import friends.FriendsOrProfileHandler
import app.profile.AddFriendsVisibilityHandler
import app.friends4.IdProfileImageStatus
import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

class ProfileStore(val context: Context, val accountId: String?) : ObservableValue<ProfileSource?>() {

    companion object {
        /**
         * The map lives on the companion object, so every ProfileStore shares one map;
         * ConcurrentHashMap rejects null keys and values.
         */
        val profiles: ConcurrentHashMap<AccountId, SharedProfile> = ConcurrentHashMap()

        /**
         * UploadStatusPoller and CancelUploadHandler receive the same result holder, and the
         * caller gets the value built by t0_2.C rather than the raw request.
         */
        fun fetchProfile(store: ProfileStore, accountId: String): AsyncCoroutine<IdProfileImageStatus> {
            // shared between the poller and the cancel handler
            val result = Ref.ObjectRef<AvatarImageRequest<IdProfileImageStatus>?>()
            val request = SupercellId.sharedServices.profileApi.getProfileImageStatus(accountId)

            val polling = t0_2.C(request, UploadStatusPoller(store, accountId, result))
            t0_2.n(polling, CancelUploadHandler(result, request))
            return polling
        }

        fun updateProfile(store: ProfileStore,
                          name: String? = null,
                          avatarImage: String? = null,
                          forcedOfflineStatus: Boolean? = null,
                          blockIncomingFriendRequests: Boolean? = null): AsyncCoroutine<*> {
            // The local state changes before the setProfile request is even created.
            store.dispatch(UpdateLocal(
                    name = name,
                    avatarImage = avatarImage,
                    forcedOfflineStatus = forcedOfflineStatus,
                    blockIncomingFriendRequests = blockIncomingFriendRequests
            ))
            val request = SupercellId.sharedServices.profileApi.setProfile(name, avatarImage, forcedOfflineStatus, blockIncomingFriendRequests)
            t0_2.x(request, FriendsOrProfileHandler(store, 1))
            t0_2.g(request, ErrorMappingCallback(store, 1))
            // The raw request is returned, the same object that was handed to t0_2.x and t0_2.g
            // with the two handlers.
            return request
        }
    }

    init {
        if (accountId != null && accountId.isNotEmpty()) {
            t0_2.A(LoadStoredProfile(this))
        }
    }

    override fun onValueChanged(type: ProfileSource?, type2: ProfileSource?) {
        // Only FromServer sources carry a comparable value, and any other source counts as null.
        val f1 = if (type != null && type is FromServer) (type as FromServer).fromServer else null
        val f2 = if (type2 != null && type2 is FromServer) (type2 as FromServer).fromServer else null

        // Example: FromServer(A) followed by a non-server source gives f2 null, so nothing is
        // saved; FromServer(A) followed by FromServer(B), with B different from A, saves B.
        if (f1 != f2) {
            f2?.let {
                if (accountId != null && accountId.isNotEmpty()) {
                    t0_2.A(ProfileSaveAction(this, it))
                }
            }
        }
    }

    fun setImage(imageId: String, imageUrl: String, deleteOnServer: Boolean): AsyncCoroutine<*> {
        // When deleteOnServer is true, imageUrl and imageId are written directly; when false, they
        // are stored as the under-review image.
        if (deleteOnServer) {
            dispatch(UpdateLocal(imageUrl = imageUrl, imageId = imageId))
        } else {
            dispatch(UpdateLocal(underReviewImageUrl = imageUrl, underReviewImageId = imageId))
        }

        // completeProfileImage gets true whichever branch ran. Its result goes through
        // AddFriendsVisibilityHandler and then unitCheck, and ReportFailureSecond is handed to
        // t0_2.g.
        val call = t0_2.B(
                t0_2.B(SupercellId.sharedServices.profileApi.completeProfileImage(imageId, true),
                        AddFriendsVisibilityHandler(this, 1)),
                JsonBooleanOrUnit.unitCheck)
        t0_2.g(call, ReportFailureSecond(this))
        return call
    }

    fun deleteImage(imageId: String) {
        // The local profile changes through ProfileCopyFunction before the server call, and the
        // call chain is not returned to the caller.
        dispatch(ProfileCopyFunction)

        t0_2.g(
                t0_2.B(
                        t0_2.B(SupercellId.sharedServices.profileApi.completeProfileImage(imageId, false),
                                FbIconAlignment(this, 1)),
                        NoOpConsumer),
                ReportFailure(this))
    }

    fun refresh(): AsyncCoroutine<*> {
        // The getProfile request itself is returned, after ProfileLoaded is handed to t0_2.x along
        // with it.
        val refresh = SupercellId.sharedServices.profileApi
                .getProfile()
                .apply { t0_2.x(this, ProfileLoaded(this@ProfileStore)) }
        return refresh
    }
}
