package androidx.lifecycle

import android.os.Handler
import android.os.Looper
import org.json.JSONObject

/**
 * Main-thread and configuration helpers.
 */
internal object a1_2 {

    /**
     * A detached copy of a configuration object, so later changes to the response it came from do
     * not reach it.
     */
    @JvmStatic
    fun a(config: JSONObject): JSONObject = JSONObject(config.toString())

    /**
     * Runs the block on the main thread: at once when called there, otherwise posted to the main
     * looper.
     */
    @JvmStatic
    fun b(block: () -> Unit) {
        val mainLooper = Looper.getMainLooper()
        if (Looper.myLooper() == mainLooper) {
            block()
        } else {
            Handler(mainLooper).post { block() }
        }
    }
}
