package app.ui

/**
 * Reports a failure to the callback with an empty string
 */
internal class ErrorCallbackAdapter(val callback: (Int, String) -> Unit, val code: Int) : (ProfileConfig, Exception) -> Unit {
    override fun invoke(profileConfig: ProfileConfig, e: Exception) {
        // The exception and profileConfig are dropped; only the code reaches the callback.
        callback.invoke(code, "")
    }
}
