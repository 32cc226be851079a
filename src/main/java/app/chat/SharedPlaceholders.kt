/*
 * Holds one shared DividerRow instance, created with the object.
 */
package app.chat

import app.ui.DividerRow

object SharedPlaceholders {
    val defaultPlaceholder = DividerRow()
}
