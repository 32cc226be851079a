/*
 * Runs each inflation through an InflaterChain that starts at index 0 of the factory list, and a
 * FactoryWrapper is always appended after the given factories.
 */
package inflater

import inflaterimpl.FactoryWrapper
import inflaterimpl.InflaterChain
import inflatersetup.InflaterSetup

class ViewInflater(
        val factories: List<ViewInflaterFactory>,
        val cacheEnabled: Boolean,
        val debugEnabled: Boolean
) {

    companion object {

        @JvmField
        var instance: ViewInflater? = null

        init {
            lazy(InflaterSetup)
        }

    }

    /**
     * Computed once at construction from factories, so changing the list later does not change the
     * chain.
     */
    val wrappedFactories = createFactoryChain()

    fun inflate(request: InflateRequest): InflateResult {
        return InflaterChain(wrappedFactories, 0, request).inflate(request)
    }

    private fun createFactoryChain(): List<ViewInflaterFactory> {
        // The FactoryWrapper is placed after every supplied factory, so an empty factories list
        // yields a chain holding only that wrapper.
        return ArrayList(factories + FactoryWrapper())
    }

}
