package app.assets

// The second constructor argument is accepted but not used.
class CallbackRunnable(val callback: Any, key: String, val value: String) : Runnable {

    /**
     * Throws ClassCastException unless callback is a one-argument function.
     */
    override fun run() {
        (callback as (String) -> Unit).invoke(value);
    }
}
