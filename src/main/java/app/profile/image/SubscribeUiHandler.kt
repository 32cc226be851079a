/*
 * Ignores the value it receives and calls popOrDismiss on what x_2.h returns for the fragment, if
 * that is non-null.
 */
package app.profile.image

import androidx.recyclerview.widget.x_2
import kotlin.jvm.internal.Lambda

object SubscribeUiHandler : Lambda<Unit>(2), Function2<ProfileImageEditorFragment2, Any, Unit> {
    override fun invoke(fragment: ProfileImageEditorFragment2, it: Any) {
        x_2.h(fragment)?.popOrDismiss()
    }
}
