package app.assets

/**
 * Error handler of the strings loader; every load exception is dropped silently.
 */
object ExceptionLogger : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        // Load errors are ignored.
    }
}
