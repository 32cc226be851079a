/*
 * Callbacks that only cast their argument, to Boolean for kind 0 and to Map otherwise; a wrong
 * type throws.
 */
package app.callbacks

internal class NoOpCallback(private val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> p as Boolean
            else -> p as Map<*, *>
        }
    }

    companion object {
        val ignoreResult = NoOpCallback(0)
        val ignoreMap = NoOpCallback(1)
    }
}
