/*
 * An error handler whose behaviour depends on kind. With kind 0 it treats the captured value as
 * friend rows and returns a map. With any other kind it treats the value as a profile store: it
 * clears the pending profile update, republishes the onboarding badge state and returns Unit.
 */
package friends

import app.friends3.ClearProfileUpdate
import app.friends3.ProfileStore
import app.friends3.SetNeedsOnboardingAction
import com.sellerex.id.SupercellId

internal class ErrorMappingCallback(
    private val captured: Any,
 private val kind: Int
) : Function1<Exception, Any> {

    override operator fun invoke(error: Exception): Any {
        when(kind) {
            // Maps the app account of every row to the error
            0 -> {
                // For example, rows for accounts a and b give {a: error, b: error}, and duplicate
                // accounts collapse into one key.
                return (captured as List<FriendRow>).associateBy({ row -> row.appAccount }, { error })
            }
            else -> {
                val store = captured as ProfileStore
                store.dispatch(ClearProfileUpdate)
                // A missing store value or profile counts as not needing onboarding.
                val needsOnboarding = store.value?.resolveProfile()?.needsOnboarding == true
                SupercellId.sharedServices
                    .notificationBadge
                    .dispatch(SetNeedsOnboardingAction(needsOnboarding))
                return Unit
            }
        }
    }

}
