/*
 * Interceptor that lets the chain inflate first. When the result is a TextView it calls fixGravity
 * on it, then returns the result with that same view; any other view passes through unchanged.
 */
package app.ui

import android.widget.TextView
import io.github.inflationx.viewpump.InflateResult
import io.github.inflationx.viewpump.Interceptor

object TextViewInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): InflateResult {
        val result = chain.proceed(chain.request())
        val builder = result.toBuilder()
        val view = result.view
        val textView = view as? TextView
        val gravityView = textView?.let {
            it.fixGravity()
            it
        } ?: result.view
        return builder.view(gravityView).build()
    }
}
