package inflatersetup

import api.NoTokenBearer
import io.github.inflationx.viewpump.FallbackViewCreator

/**
 * Supplies the reflective fallback view creator, which builds a view from its class name.
 */
object InflaterSetup : () -> FallbackViewCreator {

    override fun invoke(): FallbackViewCreator {
        return NoTokenBearer
    }
}
