/*
 * Passes a callback value to one of two targets chosen by kind, and returns Unit in both cases.
 */
package api

import android.graphics.Bitmap
import com.sellerex.id.view.AvatarEditView
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda

internal class CallbackFunction(private val target: Any, private val kind: Int): Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        // Kind 0 needs a deferred JSON target. Any other kind needs a weak avatar view reference,
        // and nothing happens if the view has been collected.
        if(this.kind == 0) (this.target as CompletableDeferred<JSONObject>).complete(p1 as JSONObject)
        else (this.target as WeakReference<AvatarEditView>).get()?.setAvatarBitmap(p1 as Bitmap)
        return Unit
    }
}
