/*
 * Groups the strings of a list, each string serving as its own key.
 */
package app.profile

internal class StringGrouping(
    private val source: ArrayList<String>
) : Grouping<String, String> {
    override fun keyOf(element: String) = element

    override fun sourceIterator(): Iterator<String> = source.iterator()
}
