/*
 * Applies a server profile to the shared stores, but only while the account it was created for is
 * still the current bearer. It sets the onboarding flag, profile data and received-invite count.
 * When shop items are present, it resets the shop and schedules an auto-claim task. It then seeds
 * a new FriendsStore, whose later changes reach the delegate through FriendsChangedCallback, and
 * passes the full friend list to the delegate.
 */
package app.callbacks

import com.sellerex.id.SupercellId
import app.friends3.FriendsProfileObserver
import app.friends3.FriendsStore
import app.friends3.ResetItems
import app.friends3.SetNeedsOnboardingAction
import app.friends3.SetReceivedInvitesAction
import app.friends3.UpdateFromServer
import app.ui.AutoClaimDelayProvider
import app.ui.PurchaseNotifyTask
import app.friends4.ProfileInfo
import app.friends4.ShopItems
import onboarding.OnboardingCheck
import api.TokenSource
import java.util.Timer

class FriendsUpdateHandler(val account: TokenSource) : (ProfileInfo) -> Unit {
    override operator fun invoke(profile: ProfileInfo) {
        val currentAccount = SupercellId.sharedServices.profileApi.bearer
        // A profile for an account that is no longer current is dropped entirely.
        if (account == currentAccount) {
            val storeSignup = SupercellId.sharedServices.profile
            val storeUpdateUser = SupercellId.sharedServices.notificationBadge
            storeUpdateUser.dispatch(SetNeedsOnboardingAction(OnboardingCheck.needsOnboarding(profile.account, profile.name, profile.avatarImage, profile.imageUrl, profile.underReviewImageUrl)))
            storeSignup.dispatch(UpdateFromServer(profile))
            SupercellId.sharedServices.notificationBadge.dispatch(SetReceivedInvitesAction(profile.receivedInvitesCount))

            profile.shopItems?.let { shopData ->
                val shopItems = ShopItems(shopData)
                SupercellId.sharedServices.shop.dispatch(ResetItems(shopItems))
                val shopResetQueue = SupercellId.sharedServices.notificationQueue
                val items = shopItems.inventory

                // Replace any pending auto-claim timer with a new one
                shopResetQueue.timer?.cancel()
                // The timer is not a daemon, and it fires PurchaseNotifyTask once after the delay.
                val timer = Timer("autoClaim", false)
                val delay = AutoClaimDelayProvider().toLong()
                timer.schedule(PurchaseNotifyTask(items), delay)
                // The timer is kept on the queue so that the next profile update can cancel it.
                shopResetQueue.timer = timer
            }

            // These friends are the base from which later changes reach the delegate.
            val friendsStore = FriendsStore(FriendsChangedCallback(account))
            // Applying the profile first fills the store before it replaces the previous one.
            FriendsProfileObserver(friendsStore)(profile)
            SupercellId.sharedServices.friends.profileStore = friendsStore

            SupercellId.delegate?.friends(profile.friends.toTypedArray())
        }
    }
}
