/*
 * Declares adjacency and containment checks between values plus an integer rank.
 */
package app.ui

interface Comparable {
    fun isAdjacentTo(comparable: Comparable): Boolean

    fun isWithin(comparable: Comparable): Boolean

    val rank: Int
}
