package androidx.fragment.app

import android.content.Context
import app.friends3.ClearProfileCache
import app.ui.JwtUtil
import org.json.JSONObject

/**
 * Account helpers used by the SDK facade.
 */
internal object i1_2 {

    /**
     * Drops the cached profiles, in memory and on disk.
     */
    @JvmStatic
    fun a(context: Context) {
        ClearProfileCache(context).invoke()
    }

    /**
     * The account id that the scid token was issued for (its "sub" claim), or null when the token
     * cannot be read or carries none.
     */
    @JvmStatic
    fun c(scidToken: String): String? =
        JwtUtil.parseJwtPayload(scidToken)?.opt("sub")?.takeIf { it != JSONObject.NULL } as? String
}
