package app.callbacks

import android.view.View
import com.sellerex.id.IdConfiguration

internal class IsRtlLocale(private val configuration: IdConfiguration) : () -> Boolean {
    override fun invoke(): Boolean = g0.r_2.a(configuration.locale) == View.LAYOUT_DIRECTION_RTL
}
