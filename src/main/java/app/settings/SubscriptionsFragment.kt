/*
 * Shows the marketing subscription settings: a general email-marketing switch and one checkbox row
 * per marketing scope. onViewCreated renders what is already known and, while no state is held,
 * sends a "settings.get" request. updateSubscriptionsUi uses subscriptionState, or
 * subscriptionError when there is no state, to pick the loading, error or list view in a
 * ViewAnimator. Clicks launch requests through UiSubscriber instances, one for the general switch
 * and one per scope id. Rows stay enabled only while the general permission is on.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.t0_2
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.view.Checkbox
import com.sellerex.id.view.Switch
import com.sellerex.id.view.ViewAnimator
import analytics.AnalyticsTracker
import app.callbacks.DelegateCallback
import app.callbacks.ProfileViewUpdater
import app.dialogs2.TabFragment
import app.friends4.IdSubscriptions
import app.friends4.Scope
import app.assets.setTextByKey
import app.notification.CountdownCallbacks
import app.authentication.ServiceHelpers
import app.ui.UiSubscriber
import api.AccountResponseDataHandler
import api.SubscriptionsResponseParser

class SubscriptionsFragment : TabFragment() {
    /**
     * Per-hierarchy lookup cache, emptied in onDestroyView so views from a destroyed layout are
     * not reused.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * When non-null, it takes precedence over subscriptionError in updateSubscriptionsUi, and its
     * presence stops onViewCreated from loading again.
     */
    var subscriptionState: IdSubscriptions? = null
    internal var subscriptionError: NormalizedError? = null

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun createDialog() {
        ServiceHelpers.requireServices(SupercellId)
    }

    /**
     * A missing view returns from the method before getOrPut stores anything, so only found views
     * are cached.
     */
    internal fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            view?.findViewById<View>(id) ?: return null
        }
    }

    /**
     * Shared by every general-switch click and launched from onGeneralSwitchClicked.
     */
    private val subscriptionsLoader = UiSubscriber<IdSubscriptions>(ProfileViewUpdater(this, 2) as (IdSubscriptions) -> Unit,
            DelegateCallback(this, 4))

    /**
     * Only children tagged with a Scope count as rows, in container order. The tag is set in
     * bindSubscriptionItem, so other children of the container are ignored.
     */
    internal fun getSubscriptionViews(): List<View> {
        val container = findCachedView(R.id.profileSubscriptionsContainer) as LinearLayout
        return (0 until container.childCount).mapNotNull {
            container.getChildAt(it).takeIf { child -> child.tag is Scope }
        }
    }

    /**
     * Rebinding a reused row replaces both its tag and its click listener. The listener sends this
     * row's scope along with the checkbox state at click time.
     */
    internal fun bindSubscriptionItem(view: View, scope: Scope) {
        view.tag = scope
        view.findViewById<TextView>(R.id.titleTextView).text = scope.localizedName
        view.findViewById<Checkbox>(R.id.consentCheckBox).setCheckedState(scope.hasConsent, false, false)
        view.findViewById<Checkbox>(R.id.consentCheckBox).setOnClickListener { onConsentClicked(view, this, scope) }
    }

    /**
     * One subscriber per scope id, created on the first click for that id and reused afterwards.
     */
    private val consentLoaders = mutableMapOf<String, UiSubscriber<Scope>>()

    /**
     * Does nothing without a view. Rows are matched to scopes by position: existing rows are
     * rebound, missing ones are inflated and appended, and extra ones are removed. With 3 rows and
     * 5 scopes, rows 0 to 2 are reused and 2 are inflated. With 5 rows and 2 scopes, the last 3
     * are removed.
     */
    fun updateSubscriptionsUi() {
        view ?: return
        val state = subscriptionState
        val error = subscriptionError
        if (state != null) {
            val generalSubscribeSwitch = findCachedView(R.id.generalSubscribeSwitch) as Switch
            val allowed = state.hasEmailMarketingPermission
            generalSubscribeSwitch.isChecked = allowed

            // Taken once before the loop, so rows appended below are not in this list and the
            // removal step sees only the original rows.
            val childrenViews = getSubscriptionViews()
            state.marketingScopeConsents.forEachIndexed { index, subscription ->
                val itemView = if (index in 0..childrenViews.size - 1) {
                    childrenViews[index]
                } else {
                    LayoutInflater.from(context).inflate(R.layout.fragment_settings_list_item_subscription, findCachedView(R.id.profileSubscriptionsContainer) as LinearLayout, false)
                        .also {
                            (findCachedView(R.id.profileSubscriptionsContainer) as LinearLayout).addView(it)
                        }
                }

                bindSubscriptionItem(itemView, subscription)
                // Row controls follow the general permission, as in onGeneralSwitchClicked.
                itemView.findViewById<TextView>(R.id.titleTextView).isEnabled = allowed
                itemView.findViewById<Checkbox>(R.id.consentCheckBox).isEnabled = allowed
            }
            childrenViews.drop(state.marketingScopeConsents.size).forEach {
                (findCachedView(R.id.profileSubscriptionsContainer) as LinearLayout).removeView(it)
            }

            (findCachedView(R.id.profileSubscriptionsViewAnimator) as ViewAnimator).currentView = findCachedView(R.id.profileSubscriptionsContainer) as LinearLayout
        } else {
            // With neither state nor error, the loading container is shown.
            if (error != null) {
                (findCachedView(R.id.profileSubscriptionsErrorTextView) as TextView).setTextByKey(error.textKey, null)
                (findCachedView(R.id.profileSubscriptionsViewAnimator) as ViewAnimator).currentView = findCachedView(R.id.profileSubscriptionsErrorTextView) as TextView
            } else {
                (findCachedView(R.id.profileSubscriptionsViewAnimator) as ViewAnimator).currentView = findCachedView(R.id.profileSubscriptionsLoadingContainer) as FrameLayout
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_settings_subscriptions_page, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Saving the animator's state from the parent is turned off, leaving the choice of shown child
     * to updateSubscriptionsUi.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (findCachedView(R.id.profileSubscriptionsViewAnimator) as ViewAnimator).isSaveFromParentEnabled = false

        (findCachedView(R.id.generalSubscribeSwitch) as Switch).setOnClickListener {
            onGeneralSwitchClicked(this)
        }

        updateSubscriptionsUi()
        if (subscriptionState == null) {
            // A stale error is dropped before the new load so that a later render does not show
            // it.
            subscriptionError = null
            val api = SupercellId.sharedServices.settingsApi
            val request = t0_2.B(t0_2.B(api.send("settings.get"), AccountResponseDataHandler(api)),
                    SubscriptionsResponseParser(IdSubscriptions.parser))
            t0_2.v(request, this, ProfileStateSetter, CountdownCallbacks.ON_ERROR, CacheUpdateHandler.ON_LOAD_INSTANCE)
        }
    }

    companion object {
        @JvmStatic
        fun onConsentClicked(view: View, fragment: SubscriptionsFragment, scope: Scope) {
            // The checkbox's checked value at click time is sent as the requested consent for this
            // scope id.
            val allowed = view.findViewById<Checkbox>(R.id.consentCheckBox).checked
            val id = scope.id
            val consentLoader = fragment.consentLoaders.getOrPut(id) {
                UiSubscriber(SubscriptionsUpdateHandler(fragment), ProfileResponseHandler(id, 0, fragment))
            }

            consentLoader.launch(MarketingConsentRequest(id, allowed))
            AnalyticsTracker.trackEvent(SupercellId, "Subscriptions", "click")
        }

        @JvmStatic
        fun onGeneralSwitchClicked(fragment: SubscriptionsFragment) {
            val allowed = (fragment.findCachedView(R.id.generalSubscribeSwitch) as Switch).isChecked
            AnalyticsTracker.trackEvent(SupercellId, "Subscriptions", "click")
            val fragmentView = fragment.view
            // Without a view nothing happens, not even the request. Otherwise rows are enabled or
            // disabled right away, before the request is launched.
            if (fragmentView != null) {
                fragment.getSubscriptionViews()
                        .forEach {
                            it.findViewById<TextView>(R.id.titleTextView).isEnabled = allowed
                            it.findViewById<Checkbox>(R.id.consentCheckBox).isEnabled = allowed
                        }
                fragment.subscriptionsLoader.launch(AcceptMarketingRequest(allowed))
            }
        }
    }
}
