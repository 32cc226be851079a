package app.friends2

import app.ui.DividerRow

object DefaultStatusHolder {
    /**
     * A single divider row placed between consecutive friend requests.
     */
    val defaultStatus = DividerRow()
}
