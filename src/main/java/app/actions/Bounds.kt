/*
 * Holds an Int from and to pair with data-class equality.
 */
package app.actions

data class Bounds(val from: Int, val to: Int)
