package app.publicprofile

/**
 * Error side of a row adapter's diff subscription (the adapter passes itself and kind 3). A failed
 * diff leaves the adapter on its current rows, so the error is dropped.
 */
class ErrorHandler(private val target: Any, private val kind: Int) : (Exception) -> Unit {
    override fun invoke(p1: Exception) = Unit
}
