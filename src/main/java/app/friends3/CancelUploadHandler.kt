/*
 * On cancellation, cancels the deferred currently held in the shared reference, if there is one,
 * and then the result deferred, both with the same exception.
 */
package app.friends3

import app.friends4.IdProfileImageStatus
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException

class CancelUploadHandler(
        val deferred: Ref.ObjectRef<Deferred<IdProfileImageStatus>?>,
        val result: Deferred<IdProfileImageStatus>
) : Function1<CancellationException, Unit> {
    override fun invoke(e: CancellationException) {
        deferred.element?.cancel(e)
        result.cancel(e)
    }
}
