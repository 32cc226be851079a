package inflaterimpl

import inflater.InflateRequest
import inflater.InflateResult
import inflater.Inflater
import inflater.ViewInflaterFactory

/**
 * Position [index] in the factory list. Inflating hands the request to the factory at index,
 * with a chain positioned at the next factory.
 */
class InflaterChain(
    private val factories: List<ViewInflaterFactory>,
    private val index: Int,
    private val request: InflateRequest
) : Inflater {

    override fun request(): InflateRequest {
        return request
    }

    override fun inflate(request: InflateRequest): InflateResult {
        // The last factory creates the view itself and never inflates further.
        if (index >= factories.size) {
            throw AssertionError("no factories added to the chain")
        }
        return factories[index].inflate(InflaterChain(factories, index + 1, request))
    }
}
