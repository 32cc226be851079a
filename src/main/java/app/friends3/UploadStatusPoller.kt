/*
 * Maps each fetched status to the next deferred. A status still pending builds one from the
 * refresh rate and a ResolveAndStore bound to a fresh pending reference. Any other status goes to
 * b2_2.a.
 */
package app.friends3

import androidx.core.widget.t0_2
import app.friends4.IdProfileImageStatus
import app.game.DialogOrCancelHandler
import app.ui.RemoteConfigKey
import com.google.crypto.tink.shaded.protobuf.b2_2
import com.sellerex.id.SupercellId
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred

/**
 * Keeps checking the upload status while it is submitted and still waiting for processing or review
 */
class UploadStatusPoller(
        val store: ProfileStore,
        val profileKey: String,
        val result: Ref.ObjectRef<Deferred<IdProfileImageStatus>?>
) : Function1<IdProfileImageStatus, Deferred<IdProfileImageStatus>> {
    override fun invoke(status: IdProfileImageStatus): Deferred<IdProfileImageStatus> {
        return if (status.actionStatus == "SUBMITTED" && (status.processingStatus == "NONE" || status.processingStatus == "IN_REVIEW")) {
            // Each poll gets its own reference, which is shared by ResolveAndStore and
            // DialogOrCancelHandler.
            val pending = Ref.ObjectRef<Deferred<IdProfileImageStatus>?>()
            // Falls back to 1000 when the remote configuration has no UPLOAD_STATUS_REFRESH_RATE
            // value.
            val timeoutMillis = SupercellId.getRemoteConfigurationLongOrNull(RemoteConfigKey.UPLOAD_STATUS_REFRESH_RATE) ?: 1000L
            t0_2.C(t0_2.m(timeoutMillis), ResolveAndStore(store, profileKey, pending)).also {
                t0_2.n(it, DialogOrCancelHandler(pending, 1))
            }
        } else {
            b2_2.a(status)
        }.also {
            // Writing result on every call means it holds the deferred from the latest status,
            // whichever branch produced it.
            result.element = it
        }
    }

}
