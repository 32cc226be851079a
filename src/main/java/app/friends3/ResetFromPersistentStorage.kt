/*
 * Seeds the profile source from stored data only when none exists. An existing source is returned
 * untouched.
 */
package app.friends3

import androidx.appcompat.app.b_2
import com.sellerex.id.model.IdProfile

data class ResetFromPersistentStorage(val profile: IdProfile) : b_2<ProfileSource>(){
    override fun invoke(oldS: ProfileSource?): ProfileSource? =
            oldS ?: FromPersistentStorage(profile, null)
}
