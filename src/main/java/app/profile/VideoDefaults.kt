/*
 * Holds one shared DividerRow instance, exposed to Java as a static field.
 */
package app.profile

import app.ui.DividerRow

object VideoDefaults {
    @JvmField
    val defaults = DividerRow()
}
