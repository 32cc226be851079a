/*
 * Kind 0 merges a list of maps into one map, and kind 1 turns a CharSequence into a String.
 */
package api

internal class ListMergeMapper(private val kind: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return when(kind) {
            // reduce throws on an empty list. On duplicate keys the later map wins, so
            // [{a:1},{a:2,b:3}] gives {a:2,b:3}.
            0 -> (p1 as List<Map<String, Any?>>).reduce { left: Map<String, Any?>, right: Map<String, Any?> ->
                left + right
            }
            else -> (p1 as CharSequence).toString()
        }
    }

    companion object {
        val mergeMaps = ListMergeMapper(0)
        val stringify = ListMergeMapper(1)
    }
}
