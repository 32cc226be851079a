/*
 * Holds the start and end color ints of an avatar background.
 */
package app.ui

data class AvatarBackground(val startColor: Int, val endColor: Int)
