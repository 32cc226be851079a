package app.friends3

import app.friends4.IdProfileImageStatus
import app.friends4.ProfileImageUpload
import coroutines.AsyncCoroutine
import coroutines.AsyncResult
import coroutines.Task
import runtime.ObjectHolder
import java.util.concurrent.CancellationException

class CancellationHandler(
    holder: ObjectHolder<AsyncResult<IdProfileImageStatus>?>,
    deferred: AsyncCoroutine<ProfileImageUpload>
) : Function1<CancellationException, Unit> {
    val deferred: AsyncResult<ProfileImageUpload> = deferred
    val holder: ObjectHolder<AsyncResult<IdProfileImageStatus>?> = holder

    /**
     * Cancels the upload, and also the status request if one is set. holder.element is read only
     * now, so a status request assigned after cancellation is not cancelled.
     */
    override fun invoke(cancellationException: CancellationException) {
        deferred.cancel(cancellationException)
        val pendingStatus: Task? = holder.element
        if (pendingStatus != null) {
            pendingStatus.cancel(cancellationException)
        }
    }
}
