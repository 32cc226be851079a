/*
 * Clears the local profile layer on a profile source, and a null source stays null.
 */
package app.friends3

import androidx.appcompat.app.b_2

object ClearProfileUpdate : b_2<ProfileSource>() {

    override fun invoke(t: ProfileSource?): ProfileSource? {
        return t?.withLocalProfile(null)
    }
}
