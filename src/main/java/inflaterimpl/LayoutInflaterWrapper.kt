package inflaterimpl

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import inflater.InflateRequest
import inflater.ViewInflater
import io.github.inflationx.viewpump.FallbackViewCreator

/**
 * Layout inflater that sends each view it creates, and each view its factory creates, through
 * ViewInflater.instance; the platform's own creation is the fallback. Without an instance views
 * are created as the original inflater would.
 */
internal class LayoutInflaterWrapper(
    original: LayoutInflater,
    newContext: Context,
    cloned: Boolean
) : LayoutInflater(original, newContext) {

    init {
        // A clone copies its factory from a wrapper, where it is wrapped already.
        val copied = factory2
        if (!cloned && copied != null) {
            setFactory2(copied)
        }
    }

    override fun cloneInContext(newContext: Context): LayoutInflater {
        return LayoutInflaterWrapper(this, newContext, true)
    }

    override fun setFactory2(factory: Factory2) {
        super.setFactory2(if (factory is WrappedFactory) factory else WrappedFactory(factory))
    }

    override fun onCreateView(parent: View?, name: String, attrs: AttributeSet?): View? {
        return inflate(name, context, attrs, parent, object : FallbackViewCreator {
            override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet?): View? {
                return superOnCreateView(parent, name, attrs)
            }
        })
    }

    override fun onCreateView(name: String, attrs: AttributeSet?): View? {
        return inflate(name, context, attrs, null, object : FallbackViewCreator {
            override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet?): View? {
                // Like the platform's phone inflater: the widget and webkit packages first, then
                // the base class's android.view lookup.
                for (prefix in CLASS_PREFIXES) {
                    try {
                        createView(name, prefix, attrs)?.let { return it }
                    } catch (ignored: ClassNotFoundException) {
                    }
                }
                return superOnCreateView(name, attrs)
            }
        })
    }

    private fun superOnCreateView(parent: View?, name: String, attrs: AttributeSet?): View? {
        return try {
            super.onCreateView(parent, name, attrs)
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    private fun superOnCreateView(name: String, attrs: AttributeSet?): View? {
        return try {
            super.onCreateView(name, attrs)
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    /**
     * Passes the factory's views through the chain, with the factory itself as the fallback.
     */
    private class WrappedFactory(private val factory: Factory2) : Factory2 {

        override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
            return inflate(name, context, attrs, parent, object : FallbackViewCreator {
                override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet?): View? {
                    return factory.onCreateView(parent, name, context, attrs!!)
                }
            })
        }

        override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
            return onCreateView(null, name, context, attrs)
        }
    }

    private companion object {
        val CLASS_PREFIXES = arrayOf("android.widget.", "android.webkit.")

        fun inflate(name: String, context: Context, attrs: AttributeSet?, parent: View?, fallback: FallbackViewCreator): View? {
            val inflater = ViewInflater.instance
                ?: return fallback.onCreateView(parent, name, context, attrs)
            return inflater.inflate(InflateRequest(name, context, attrs, parent, fallback)).view
        }
    }
}
