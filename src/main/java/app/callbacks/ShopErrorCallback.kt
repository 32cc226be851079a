package app.callbacks

import android.util.Log
import app.assets.RemoteConfig
import com.sellerex.id.SupercellId
import com.sellerex.id.util.NormalizedError

// Error callback shared by two call sites:
//   kind 0: a shop item claim failed; state is the scid token it was made with, callback the String reported to claimShopItemResult
//   kind 1: clears RemoteConfig.updatedAt (state) and reports false to callback
class ShopErrorCallback(val kind: Int, val state: Any?, val callback: Any?) : (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        when (kind) {
            0 -> {
                val token = state as String?
                val account = SupercellId.sharedServices.account
                // The error is reported only while the account's scid token equals the captured
                // one. Two null tokens also match.
                if (token == account?.scidToken) {
                    val boundError = NormalizedError.fromException(p1)
                    // The delegate gets a null claim token and the normalized error key.
                    SupercellId.delegate?.claimShopItemResult(
                        callback as String?,
                        null,
                        boundError.ingameKey,
                    )
                }
            }
            else -> {
                val configPlaceholder = state as RemoteConfig
                Log.getStackTraceString(p1)
                // updatedAt is cleared before the callback runs, so the callback already sees it
                // as null.
                configPlaceholder.updatedAt = null
                val cb = callback
                @Suppress("UNCHECKED_CAST")
                (cb as Function1<Any?, *>).invoke(false)
            }
        }
    }
}
