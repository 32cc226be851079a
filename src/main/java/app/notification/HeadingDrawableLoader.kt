/*
 * Receives the combined avatar drawable, which may be null, and requests the localized text for
 * key. A PendingHeadingUpdater then builds the message whose key is text. The heading is therefore
 * loaded first and then embedded in the message.
 */
package app.notification

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.sellerex.id.SupercellId
import java.lang.ref.WeakReference

internal class HeadingDrawableLoader(
  private val key: String,
  private val viewRef: WeakReference<TextView>,
  private val values: LinkedHashMap<String, CharSequence>,
  private val text: String,
  private val substitutions: Map<String, String>,
) : Function1<Drawable?, Unit> {
  override fun invoke(drawable: Drawable?) {
    SupercellId.sharedServices.assets.loadText(key,
        PendingHeadingUpdater(viewRef, values, drawable, text, substitutions))
  }
}
