/*
 * Holds the outcome of one inflation: a view, which may be null, together with the name, context
 * and attributes it came from.
 */
package inflater

import android.content.Context
import android.util.AttributeSet
import android.view.View

data class InflateResult(
        val view: View?,
        val name: String,
        val context: Context,
        val attrs: AttributeSet?
) {

    fun toRequest(): InflateRequestFromResult {
        return InflateRequestFromResult(this)
    }

}
