/*
 * Creates an InfoDialogFragment whose arguments hold the highlight rect, layout resource and
 * tail-side flag, plus the auto-dismiss delay only when one is given. Any existing arguments
 * bundle is reused and added to.
 */
package app.dialogs2

import android.graphics.Rect
import android.os.Bundle

object TooltipFactory {
    fun create(highlightRect: Rect, resourceId: Int,
            sideTail: Boolean = false, afterMillis: Long? = null) =
            InfoDialogFragment().apply {
                arguments = (arguments ?: Bundle()).apply {
                    putParcelable("rect", highlightRect)
                    putInt("layout", resourceId)
                    putBoolean("side", sideTail)
                    afterMillis?.let {
                        putLong("autoDismissAfter", it)
                    }
                }
            }
            
}
