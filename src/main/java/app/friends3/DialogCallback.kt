package app.friends3

/**
 * Callback for a result string; both arguments may be null.
 */
interface DialogCallback {
    fun onResult(str: String?, action: androidx.appcompat.app.b_2<*>?)
}
