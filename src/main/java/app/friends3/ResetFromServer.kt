/*
 * Replaces any profile source, null or not, with a server-sourced one.
 */
package app.friends3

import androidx.appcompat.app.b_2
import com.sellerex.id.model.IdProfile

data class ResetFromServer(val profile: IdProfile): b_2<ProfileSource>(){
    override fun invoke(oldS: ProfileSource?): ProfileSource? =
            FromServer(profile, null)
}
