package app.friends4

import androidx.appcompat.app.b_2

/**
 * There is a single instance, so every accepted status is the same object.
 */
object DonationAcceptedStatus: b_2() {
    override fun toString(): String = "DonationAccepted"
}
