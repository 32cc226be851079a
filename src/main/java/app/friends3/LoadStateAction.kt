/*
 * Given an image upload, starts a profile fetch for its image id through ProfileStore.fetchProfile
 * and stores the returned request in a shared reference before returning it.
 */
package app.friends3

import app.friends4.IdProfileImageStatus
import app.friends4.ProfileImageUpload
import coroutines.AsyncCoroutine
import coroutines.AvatarImageRequest
import kotlin.jvm.internal.Ref

class LoadStateAction(
    val store: ProfileStore,
    val stateRef: Ref.ObjectRef<AvatarImageRequest<IdProfileImageStatus>>
) : (ProfileImageUpload) -> AsyncCoroutine<IdProfileImageStatus> {
    override operator fun invoke(upload: ProfileImageUpload): AsyncCoroutine<IdProfileImageStatus> {
        val state = ProfileStore.fetchProfile(store, upload.getImageId())
        // Whoever else holds stateRef sees this pending request after the call.
        stateRef.element = state
        return state
    }
}
