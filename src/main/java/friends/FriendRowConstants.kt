/*
 * Holds one shared divider row that is placed between friend rows.
 */
package friends

import app.ui.DividerRow

internal object FriendRowConstants {
    val header = DividerRow()
}
