package w

import android.content.Intent

object a2_2 {

    /**
     * Takes the clip data off a share intent that carries no stream, together with the read
     * permission that went with it.
     */
    @JvmStatic
    fun c(intent: Intent) {
        intent.clipData = null
        intent.flags = intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()
    }
}
