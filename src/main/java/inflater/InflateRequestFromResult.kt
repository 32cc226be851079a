package inflater

import android.view.View

/**
 * Builds a copy of [result]; only the view can be replaced.
 */
class InflateRequestFromResult(private val result: InflateResult) {

    private var view: View? = result.view

    fun view(view: View?): InflateRequestFromResult {
        this.view = view
        return this
    }

    fun build(): InflateResult {
        return result.copy(view = view)
    }
}
