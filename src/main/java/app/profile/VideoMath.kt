/*
 * Counts season pass items allowed by a remote configuration list, and rounds Double or Float
 * values to Int, rejecting NaN.
 */
package app.profile

import com.sellerex.id.SupercellId
import app.friends3.ShopData
import app.friends4.PurchaseType
import app.ui.RemoteConfigKey

object VideoMath {

    fun countSeasonPassItems(shopData: ShopData): Int {
        // A missing config list, a missing left value or a null inventory each give a count of 0.
        val relevantApplications = SupercellId.getRemoteConfigurationListOfStrings(RemoteConfigKey.SHOW_GAME_PASS) ?: emptyList()
        return shopData.shopItems.left?.inventory?.count {
            it.type == PurchaseType.SEASON_PASS && it.applications.any(relevantApplications::contains)
        } ?: 0
    }

    @JvmStatic
    fun roundToInt(value: Double): Int {
        require(!value.isNaN()) { "Cannot round NaN value." }
        // Out-of-range doubles saturate, for example 3e9 gives Int.MAX_VALUE.
        return when {
            value > 2147483647.0 -> Int.MAX_VALUE
            value < -2147483648.0 -> Int.MIN_VALUE
            else -> Math.round(value).toInt()
        }
    }

    @JvmStatic
    fun roundToInt(value: Float): Int {
        require(!value.isNaN()) { "Cannot round NaN value." }
        // Math.round(Float) already returns an Int and saturates at the Int bounds.
        return Math.round(value)
    }
}
