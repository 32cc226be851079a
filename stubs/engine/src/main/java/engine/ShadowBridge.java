// Stand-in for the native game engine (not rebuilt): the natives of the ID bridge, answered from Engine's state.
package engine;

import com.sellerex.id.IdAccount;
import com.sellerex.id.IdConfiguration;
import com.sellerex.id.IdConnectedGame;
import com.sellerex.id.IdFriend;
import com.sellerex.id.IdIngameFriend;
import com.sellerex.id.IdLoginDetails;
import com.sellerex.id.IdPendingRegistration;
import com.sellerex.id.IdPresence;
import com.sellerex.id.IdShopClaimInProgress;
import com.sellerex.id.IdShopDonation;
import com.sellerex.id.IdShopProduct;
import com.sellerex.titan.SupercellId;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SupercellId.class)
public class ShadowBridge {
    @Implementation protected IdConfiguration getConfig() { return Engine.config; }
    @Implementation protected IdAccount[] getAccounts() { return Engine.accounts.values().toArray(new IdAccount[0]); }
    @Implementation protected IdAccount getCurrentAccount() { return Engine.currentAccount; }
    @Implementation protected IdLoginDetails getPendingLogin() { return Engine.pendingLogin; }
    @Implementation protected IdPendingRegistration getPendingRegistration() { return Engine.pendingRegistration; }
    @Implementation protected IdIngameFriend[] getIngameFriends() { return Engine.ingameFriends.toArray(new IdIngameFriend[0]); }
    @Implementation protected boolean isTutorialComplete() { return Engine.tutorialComplete; }
    @Implementation protected void setTutorialComplete() { Engine.call("setTutorialComplete"); Engine.tutorialComplete = true; }
    @Implementation protected void setPendingLoginWithEmail(String email, boolean remember) {
        Engine.call("setPendingLoginWithEmail", email, remember);
        Engine.pendingLogin = new IdLoginDetails(email, remember, true);
    }
    @Implementation protected void setPendingRegistrationWithEmail(String email, boolean marketing) {
        Engine.call("setPendingRegistrationWithEmail", email, marketing);
        Engine.pendingRegistration = new IdPendingRegistration(email, marketing);
    }
    @Implementation protected void clearPendingLogin() { Engine.call("clearPendingLogin"); Engine.pendingLogin = null; }
    @Implementation protected void clearPendingRegistration() { Engine.call("clearPendingRegistration"); Engine.pendingRegistration = null; }
    @Implementation protected void forgetAccount(String scid, String email) {
        Engine.call("forgetAccount", scid, email);
        Engine.accounts.remove(scid);
    }
    @Implementation protected boolean consumeLink(String url) { Engine.call("consumeLink", url); return false; }
    @Implementation protected boolean isIngameFriendsEnabled() { return true; }
    @Implementation protected boolean isPersonalisedOffersEnabled() { return false; }
    @Implementation protected boolean isSelfHelpPortalAvailable() { return false; }
    @Implementation protected boolean isWindowOpen() { return false; }
    @Implementation protected void openSelfHelpPortal() { Engine.call("openSelfHelpPortal"); }
    @Implementation protected void windowDidDismiss() { Engine.call("windowDidDismiss"); }
    @Implementation protected void backgroundTimeout() { Engine.call("backgroundTimeout"); }
    @Implementation protected void bindAccount(String token, String scidToken, String email, boolean remember) {
        Engine.call("bindAccount", token, scidToken, email, remember);
        Engine.bind(token, scidToken, email, remember);
    }
    @Implementation protected void loadAccount(String email, String scidToken, boolean remember) {
        Engine.call("loadAccount", email, scidToken, remember);
        Engine.store(email, scidToken, remember);
    }
    @Implementation protected void logOut() { Engine.call("logOut"); Engine.currentAccount = null; }
    @Implementation protected void acquireGuestAccountResult(String error) { Engine.call("acquireGuestAccountResult", error); }
    @Implementation protected void getSessionTokenResult(String token, String error) { Engine.call("getSessionTokenResult", token, error); }
    @Implementation protected void setProfile(String name, String image, int level) { Engine.call("setProfile", name, image, level); }
    @Implementation protected void profileInfoFailed() { Engine.call("profileInfoFailed"); }
    @Implementation protected void friends(IdFriend[] friends) { Engine.call("friends", (Object) friends); }
    @Implementation protected void friendsChanged(IdFriend[] friends) { Engine.call("friendsChanged", (Object) friends); }
    @Implementation protected void resetPresences(IdPresence[] presences) { Engine.call("resetPresences", (Object) presences); }
    @Implementation protected void updatePresences(IdPresence[] presences) { Engine.call("updatePresences", (Object) presences); }
    @Implementation protected void setNotificationBadge(boolean visible, int count) { Engine.call("setNotificationBadge", visible, count); }
    @Implementation protected void connectedGames(IdConnectedGame[] games) { Engine.call("connectedGames", (Object) games); }
    @Implementation protected void connectedGamesFailed() { Engine.call("connectedGamesFailed"); }
    @Implementation protected void avatarImageData(byte[] data, int size, int width, int height, String avatar) {
        Engine.call("avatarImageData", data == null ? 0 : data.length, size, width, height, avatar);
    }
    @Implementation protected void invitedToPlay(String[] scids) { Engine.call("invitedToPlay", (Object) scids); }
    @Implementation protected void inviteToPlayFailed(String[] scids) { Engine.call("inviteToPlayFailed", (Object) scids); }
    @Implementation protected void inviteToPlayRejected(String scid) { Engine.call("inviteToPlayRejected", scid); }
    @Implementation protected void claimShopItemResult(String productId, String claimToken, String error) {
        Engine.call("claimShopItemResult", productId, claimToken, error);
    }
    @Implementation protected void completeClaimShopItemResult(String claimToken, String error) {
        Engine.call("completeClaimShopItemResult", claimToken, error);
    }
    @Implementation protected void setShopItems(IdShopProduct[] products, IdShopDonation[] donations, IdShopClaimInProgress[] claims) {
        Engine.call("setShopItems", products, donations, claims);
    }
    @Implementation protected void purchasesReceivedNotification(IdShopProduct[] products) {
        Engine.call("purchasesReceivedNotification", (Object) products);
    }
}
