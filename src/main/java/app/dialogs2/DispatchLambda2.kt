/*
 * A one-argument function whose behaviour is chosen by kind, with target cast to a different type
 * in each branch. Kind 0 keeps the activity's back stack in step with maintenance mode. Kind 1
 * stores shop data on a games fragment and refreshes its list. Kind 2 looks up one account's
 * result in a map. Any other kind builds a Throwable through a constructor. A target that does not
 * match its kind fails with a ClassCastException when invoked.
 */
package app.dialogs2

import androidx.recyclerview.widget.RecyclerView
import api.ErrorCodeException
import app.friends3.ShopData
import app.friends4.PublicProfile
import app.publicprofile.GamesAdapter
import app.publicprofile.PublicProfileGamesFragment
import app.ui.Left
import app.ui.Right
import com.sellerex.id.R
import com.sellerex.id.model.AccountId
import com.sellerex.id.ui.MainActivity
import app.dialogs2.MaintenanceModeFragment
import java.lang.reflect.Constructor
import kotlin.jvm.internal.Lambda

class DispatchLambda2(val target: Any, val kind: Int) : Lambda<Any?>(1), (Any) -> Any? {
    override fun invoke(p1: Any): Any? {
        return when (kind) {
            0 -> {
                (target as MainActivity).let { activity ->
                    val maintenanceMode = MainActivity.isMaintenanceMode()
                    val isInMaintenanceScreen = activity.backStack.topEntry() is MaintenanceModeFragment.BackStackEntry

                    // True only when a top entry exists and a transition is running. With an empty
                    // stack the let yields null, so the comparison is false.
                    val isFragmentTransitioning = activity.backStack.topEntry()?.let { entry ->
                        activity.backStack.isTransitionRunning()
                    } == true

                    // Switching waits while a transition runs, and it never pushes the maintenance
                    // screen twice.
                    if (maintenanceMode && !isInMaintenanceScreen && !isFragmentTransitioning) {
                        activity.setStack(MaintenanceModeFragment.BackStackEntry())
                    } else if (!maintenanceMode && isInMaintenanceScreen) {
                        activity.setStack(*activity.createInitialEntries())
                    }
                }
                // Kinds 0 and 1 return Unit as their result.
                Unit
            }
            1 -> {
                (target as PublicProfileGamesFragment).let { fragment ->
                    fragment.accountCache = p1 as ShopData

                    (fragment.findViewCached(R.id.gamesList) as RecyclerView?)?.adapter?.let { adapter ->
                        if (adapter is GamesAdapter) {
                            // Only a GamesAdapter is refreshed; a missing list view or any other
                            // adapter is skipped without error.
                            adapter.refreshObservers()
                        }
                    }
                }
                Unit
            }
            2 -> {
                ((p1 as Map<AccountId, *>)[target as AccountId]).let { accountRes ->
                    (accountRes as? Left<*>)?.let {
                        // A Left holds the profile and is returned straight from invoke; a Right
                        // holds a Throwable that is rethrown.
                        return it.value as PublicProfile
                    }

                    (accountRes as? Right<*>)?.let { throw it.value as Throwable }

                    // Reached when the key is absent, giving null, or when the value is neither
                    // Left nor Right.
                    throw ErrorCodeException("generic")
                }
            }
            else -> (p1 as Throwable).let { cause ->
                runCatching { (target as Constructor<*>).newInstance(cause) as Throwable }
                        .getOrNull()
            }
        }
    }
}
