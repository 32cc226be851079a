/*
 * Runs one of four jobs, picked by kind. Kind 0 completes the fragment's pending result with true,
 * and kind 1 moves a messages tab's scroll listeners onto a RecyclerView inside the clicked view;
 * both go through handleView. Kind 2 stores an UpdateLanguageResult's string caches and answers
 * waiting lookups under the pendingLoads lock. Any higher kind updates presence from a
 * PublicProfile and hands the repository and a one-profile list to ProfileChangedNotifier.
 */
package app.dialogs2

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.a1_2
import androidx.recyclerview.widget.RecyclerView
import app.assets.CallbackRunnable
import app.assets.LocalizationManager
import app.assets.UpdateLanguageResult
import app.friends3.FriendsRepository
import app.friends3.ProfileChangedNotifier
import app.messages.MessagesTabsFragment
import app.friends4.PublicProfile
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdSocialAccount
import kotlin.jvm.internal.Lambda

class ViewClickLambda(
    private val target: Any,
    private val kind: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * Every kind other than 0 takes the messages-tab branch here; invoke only calls this method
     * for kinds 0 and 1.
     */
    fun handleView(view: View) {
        when (kind) {

            0 -> {
                val self = target as AnimatedFragment
                // When the fragment is no longer added, the pending result is left uncompleted.
                if (self.isAdded) {
                    self.pendingResult.complete(true)
                }
            }

            else -> {
                val tabsFragment = target as MessagesTabsFragment
                // Old listeners are removed before the new list is found, so none stay on the
                // previous RecyclerView.
                tabsFragment.recyclerView?.clearOnScrollListeners()

                // First RecyclerView among the direct children of the clicked view
                val views = (view as? ViewGroup)?.let { v ->
                    (0 until v.childCount).mapNotNull { idx -> v.getChildAt(idx) }.firstOrNull { it is RecyclerView }
                }

                // When view is not a ViewGroup, or no direct child is a RecyclerView, recyclerView
                // becomes null before bindScrollListeners runs.
                tabsFragment.recyclerView = views as? RecyclerView
                tabsFragment.bindScrollListeners(true)
            }
        }
    }

    override fun invoke(arg: Any?) {
        when (kind) {

            0, 1 -> handleView(arg as View)

            2 -> {
                val result = arg as UpdateLanguageResult
                val manager = target as LocalizationManager
                // The default strings are replaced on every update, but the strings map only
                // changes when the result carries a cache, so a null cache keeps the earlier
                // strings.
                manager.defaultStrings = result.defaultEnglishCache
                val cache = result.cache
                if (cache != null) {
                    manager.strings = cache
                }

                // Deliver the resolved strings to the pending callbacks on the main thread
                synchronized(manager.pendingLoads) {
                    for (entry in manager.pendingLoads.entries) {
                        val key = entry.key
                        val cached = manager.strings[key]
                        // A key is looked up in strings first, then in the defaults. A key found
                        // in neither is skipped and its callbacks stay waiting.
                        val merged = cached ?: manager.defaultStrings[key] ?: continue
                        val callbacks = entry.value ?: continue
                        if (callbacks.isEmpty()) continue

                        val mainLooper = Looper.getMainLooper()
                        // On the main thread the callbacks run at once, while the lock is held.
                        // From any other thread, each one is posted to a main-thread Handler with
                        // its key and value, so it runs later.
                        if (Looper.myLooper() == mainLooper) {
                            for (cb in callbacks) cb.invoke(merged)
                        } else {
                            val handler = Handler(mainLooper)
                            for (cb in callbacks) {
                                handler.post(CallbackRunnable(cb, key, merged))
                            }
                        }

                        // Lists are only emptied when the value came from strings. For example, a
                        // key found only in the defaults gets the default value, but its callbacks
                        // stay registered and are called again on a later update that still lacks
                        // the key in strings.
                        if (cached != null) {
                            callbacks.clear()
                        }
                    }
                }
            }

            else -> {
                val result = arg as PublicProfile
                val service = SupercellId

                // Presence is taken from the profile only while web-socket presence is disabled,
                // and only for Scid accounts.
                if (!service.sharedServices.config.webSocketPresenceEnable) {
                    val account = result.account
                    if (account is IdSocialAccount.Scid) {
                        val loader = service.sharedServices.presences
                        loader.updateAccounts(account.scid, result.presence?.presenceByAccount)
                    }
                }

                val repo = target as FriendsRepository
                val ph = listOf(result)
                // The profile is wrapped in a one-element list, and the ProfileChangedNotifier
                // built from it and the repository is passed to a1_2.b.
                a1_2.b(ProfileChangedNotifier(repo, ph))
            }
        }
    }
}
