/*
 * One link in the inflation chain: it receives the InflaterChain and returns an InflateResult.
 */
package inflater

import inflaterimpl.InflaterChain

interface ViewInflaterFactory {

    fun inflate(chain: InflaterChain): InflateResult

}
