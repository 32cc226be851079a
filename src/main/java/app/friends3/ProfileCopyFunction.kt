package app.friends3

import androidx.appcompat.app.b_2

object ProfileCopyFunction : b_2<ProfileSource>(){
    override fun invoke(oldS: ProfileSource?): ProfileSource? {
        return oldS?.run {
            // Keeps the resolved profile but forbids further name changes; a null source stays
            // null.
            withLocalProfile(resolveProfile().copy(nameChangeAllowed = false))
        }
    }
}
