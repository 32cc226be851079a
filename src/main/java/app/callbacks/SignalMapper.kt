package app.callbacks

import com.sellerex.id.SupercellId

internal class SignalMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            SupercellId.runInBackground = false
            SupercellId.delegate?.backgroundTimeout()
            Unit
        }

        1 -> {
            val match = p1 as nb.d_2
            val first = match.a()[1]
            val second = match.a()[2]
            Pair(first, second)
        }

        else -> p1 as? ob.b1_2
    }

    companion object {
        val clearFlagAction = SignalMapper(0)
        val pairExtractor = SignalMapper(1)
        val typeCastFilter = SignalMapper(2)
    }
}
