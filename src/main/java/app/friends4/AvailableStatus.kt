package app.friends4

import androidx.appcompat.app.b_2

/**
 * There is a single instance, so every available status is the same object.
 */
object AvailableStatus: b_2() {
    override fun toString(): String = "Available"
}
