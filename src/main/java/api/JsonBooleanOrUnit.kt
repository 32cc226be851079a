/*
 * Returns a fixed value whatever the input: kind 0 gives true, and any other kind gives Unit. Two
 * shared instances cover both kinds.
 */
package api

internal class JsonBooleanOrUnit(private val kind: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return when(kind) {
            0 -> true
            else -> Unit
        }
    }

    companion object {
        val booleanCheck = JsonBooleanOrUnit(0)
        val unitCheck = JsonBooleanOrUnit(1)
    }
}
