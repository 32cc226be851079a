/*
 * Holds one shared divider row placed between friend rows.
 */
package app.publicprofile

import app.ui.DividerRow

object PublicProfileDefaults {

    val emptyMarker = DividerRow()

}
