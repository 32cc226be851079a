/*
 * Merges maps in order, later keys winning; empty input throws.
 */
package api

internal object MapMerger : (List<Map<Any?, Any?>>) -> Map<Any?, Any?> {
    override fun invoke(data: List<Map<Any?, Any?>>): Map<Any?, Any?> {
        return data.reduce { result, map -> result + map }
    }
}
