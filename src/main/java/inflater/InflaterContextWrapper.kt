/*
 * Answers layout-inflater lookups with a LayoutInflaterWrapper built around the base context's
 * inflater; every other service name goes to the base context as usual.
 */
package inflater

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import inflaterimpl.LayoutInflaterWrapper
import kotlin.LazyThreadSafetyMode

class InflaterContextWrapper(context: Context) : ContextWrapper(context) {

    /**
     * Built on the first lookup and reused after that; NONE mode takes no lock, and `this` here is
     * the wrapper itself.
     */
    private val lazyInflater = lazy(LazyThreadSafetyMode.NONE) {
        LayoutInflaterWrapper(LayoutInflater.from(baseContext), this, false)
    }

    override fun getSystemService(name: String): Any? {
        return if (LAYOUT_INFLATER_SERVICE == name)
            lazyInflater.value
        else super.getSystemService(name)
    }

}
