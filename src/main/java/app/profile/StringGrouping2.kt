/*
 * Keys each string by itself, iterating the given list rather than a copy.
 */
package app.profile

class StringGrouping2(list: ArrayList<String>) : Grouping<String, String> {
    val source: Iterable<String> = list

    override fun keyOf(element: String): String = element

    override fun sourceIterator(): Iterator<String> = source.iterator()
}
