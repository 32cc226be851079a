/*
 * Holds the one shared divider row placed between friend list rows.
 */
package app.invite

import app.ui.DividerRow

object FriendsDefaults {
    @JvmField
    val EMPTY_STATE: DividerRow = DividerRow()
}
