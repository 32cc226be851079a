/*
 * Ignores its Unit input and returns a request that refreshes the shared services' profile.
 */
package app.deactivate

import com.sellerex.id.SupercellId
import coroutines.AvatarImageRequest

object SharedServicesLambda: (Unit) -> AvatarImageRequest<*> {
    override fun invoke(unit: Unit): AvatarImageRequest<*> {
       return SupercellId.sharedServices.profile.refresh()
    }
}
