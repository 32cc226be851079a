/*
 * Copies the list without its last element; an empty list gives an empty list.
 */
package app.ui

fun <T> ArrayList<T>.copyTail(): ArrayList<T> {
    val taken = take(kotlin.math.max(0, size - 1))
    return taken as? ArrayList<T> ?: ArrayList(taken)
}
