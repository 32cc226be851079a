/*
 * Maps a callback value by kind. Kind 0 ignores its input, turns off run-in-background and signals
 * a background timeout to the delegate. Kind 1 returns groups 1 and 2 of a regex match as a pair.
 * Other kinds return the input if it is a Job, else null.
 */
package app.callbacks

import com.sellerex.id.SupercellId

internal class SignalMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            SupercellId.isRunInBackgroundEnabled = false
            SupercellId.delegate?.backgroundTimeout()
            Unit
        }

        1 -> {
            val match = p1 as MatchResult
            val first = match.groupValues[1]
            val second = match.groupValues[2]
            // For example, a match of "[Help](x)" gives Pair("Help", "x").
            Pair(first, second)
        }

        else -> p1 as? kotlinx.coroutines.Job
    }

    companion object {
        val clearFlagAction = SignalMapper(0)
        val pairExtractor = SignalMapper(1)
        val typeCastFilter = SignalMapper(2)
    }
}
