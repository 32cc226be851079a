package viewcompat

import android.view.View
import java.util.WeakHashMap

/**
 * Transition names of views, held weakly per view, as ViewCompat keeps them where the platform
 * does not.
 */
object ViewCompatTags {
    @JvmField
    val tags: WeakHashMap<View, String> = WeakHashMap()
}
