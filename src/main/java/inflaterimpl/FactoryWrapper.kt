package inflaterimpl

import inflater.InflateResult
import inflater.ViewInflaterFactory

/**
 * Last factory of every chain: creates the view with the request's fallback creator. The result
 * is named after the created view's class, or after the request when no view was created.
 */
internal class FactoryWrapper : ViewInflaterFactory {

    override fun inflate(chain: InflaterChain): InflateResult {
        val request = chain.request()
        val view = request.fallbackViewCreator.onCreateView(request.parent, request.name, request.context, request.attrs)
        return InflateResult(view, view?.javaClass?.name ?: request.name, request.context, request.attrs)
    }
}
