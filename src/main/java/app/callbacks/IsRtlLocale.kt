/*
 * Reports whether the configured locale lays out right to left, using the layout direction
 * AndroidX derives from that locale.
 */
package app.callbacks

import android.view.View
import androidx.core.text.TextUtilsCompat
import com.sellerex.id.IdConfiguration

internal class IsRtlLocale(private val configuration: IdConfiguration) : () -> Boolean {
    override fun invoke(): Boolean = TextUtilsCompat.getLayoutDirectionFromLocale(configuration.locale) == View.LAYOUT_DIRECTION_RTL
}
