/*
 * Carries the inputs for one view inflation: the tag name, context, attributes, an optional parent
 * and the fallback creator used when no factory yields a view.
 */
package inflater

import android.content.Context
import android.util.AttributeSet
import android.view.View
import io.github.inflationx.viewpump.FallbackViewCreator

data class InflateRequest(
        val name: String,
        val context: Context,
        val attrs: AttributeSet?,
        val parent: View?,
        val fallbackViewCreator: FallbackViewCreator,
) {

    /**
     * Shorter form for callers with no parent view; it passes null as the parent.
     */
    constructor(
            name: String,
            context: Context,
            attrs: AttributeSet?,
            fallbackViewCreator: FallbackViewCreator
    ) : this(name, context, attrs, null, fallbackViewCreator)
}
