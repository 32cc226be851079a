/*
 * Restores a profile saved as JSON under the account id in the private "IdProfiles" preferences.
 * If it parses, the store is reset from it, and then the onboarding flag is forwarded to the
 * notification badge.
 */
package app.friends3

import android.content.Context
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdProfile
import org.json.JSONException
import org.json.JSONObject

class LoadStoredProfile(val store: ProfileStore) : Function0<Unit?> {
    override fun invoke(): Unit? {
        return store.context.getSharedPreferences("IdProfiles", Context.MODE_PRIVATE)?.let {
            // A missing entry yields null, and nothing is dispatched.
            it.getString(store.accountId, null)?.let {
                try {
                    IdProfile(JSONObject(it))
                } catch (e: JSONException) {
                    null
                }
            }?.let { p ->
                store.dispatch(ResetFromPersistentStorage(p))

                // The onboarding flag follows the stored profile's needsOnboarding and is sent after
                // the reset.
                SupercellId.sharedServices.notificationBadge.dispatch(SetNeedsOnboardingAction(p.needsOnboarding))
                Unit
            }
        }
    }
}
