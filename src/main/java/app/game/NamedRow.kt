/*
 * Rows that carry an optional display name and score.
 */
package app.game

import app.ui.Comparable

interface NamedRow : Comparable {

    val name : String?
    val score : Int?
}
