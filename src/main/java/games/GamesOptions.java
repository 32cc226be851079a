/*
 * Holds sign-in and display options for the Games APIs and hands the sign-in account to client
 * setup through getGoogleSignInAccount. All thirteen fields are final and set once in the main
 * constructor, usually from GamesOptionsBuilder.build. equals and hashCode use the same thirteen
 * fields, so two instances built with equal settings compare equal and hash alike.
 */
package games;

import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.ArrayList;

public final class GamesOptions implements com.google.android.gms.common.api.Api.ApiOptions.HasGoogleSignInAccountOptions, com.google.android.gms.common.api.Api.ApiOptions.Optional {
    public final boolean signInRequired;
    public final boolean showConnectingPopup;
    public final int popupGravity;
    public final boolean forceResolve;
    public final int popupPlacement;
    public final String accountName;
    public final ArrayList<String> scopes;
    public final boolean requestEmail;
    public final boolean requestIdToken;
    public final GoogleSignInAccount account;
    public final String gameId;
    public final int viewFlags;
    public final int mode;

    public GamesOptions(boolean signInRequired, boolean showConnectingPopup, int popupGravity, boolean forceResolve, int popupPlacement,
            String accountName, ArrayList<String> scopes, boolean requestEmail, boolean requestIdToken,
            GoogleSignInAccount account, String gameId, int viewFlags, int mode) {
        this.signInRequired = signInRequired;
        this.showConnectingPopup = showConnectingPopup;
        this.popupGravity = popupGravity;
        this.forceResolve = forceResolve;
        this.popupPlacement = popupPlacement;
        this.accountName = accountName;
        // The list is kept as given, not copied, so later changes the caller makes to it show up
        // here and change equals and hashCode results.
        this.scopes = scopes;
        this.requestEmail = requestEmail;
        this.requestIdToken = requestIdToken;
        this.account = account;
        this.gameId = gameId;
        this.viewFlags = viewFlags;
        this.mode = mode;
    }

    /**
     * Returns the account passed to the constructor, which may be null; GamesOptionsBuilder
     * defaults it to null.
     */
    @Override
    public final GoogleSignInAccount getGoogleSignInAccount() {
        return account;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GamesOptions)) {
            return false;
        }
        GamesOptions that = (GamesOptions)o;
        // scopes is dereferenced without a null check, so it must be non-null; accountName and
        // account accept null on either side, and gameId uses TextUtils.equals, which treats two
        // nulls as equal.
        return this.signInRequired == that.signInRequired
                && this.showConnectingPopup == that.showConnectingPopup
                && this.popupGravity == that.popupGravity
                && this.forceResolve == that.forceResolve
                && this.popupPlacement == that.popupPlacement
                && (this.accountName == null ? that.accountName == null : this.accountName.equals(that.accountName))
                && this.scopes.equals(that.scopes)
                && this.requestEmail == that.requestEmail
                && this.requestIdToken == that.requestIdToken
                && (this.account == null ? that.account == null : this.account.equals(that.account))
                && TextUtils.equals(this.gameId, that.gameId)
                && this.viewFlags == that.viewFlags
                && this.mode == that.mode;
    }

    @Override
    public final int hashCode() {
        // Starts from signInRequired as 0 or 1, then adds 527 once and multiplies by 31 per field.
        // With every flag false and every int zero, the first step gives 0 and the second (0 +
        // 527) * 31 + 0 = 16337. Null accountName, account and gameId contribute 0, matching how
        // equals handles nulls, and int overflow simply wraps.
        int result = this.signInRequired ? 1 : 0;
        result = (result + 527) * 31 + (this.showConnectingPopup ? 1 : 0);
        result = (result * 31) + this.popupGravity;
        result = (result * 31) + (this.forceResolve ? 1 : 0);
        result = (result * 31) + this.popupPlacement;
        result = (result * 31) + (this.accountName == null ? 0 : this.accountName.hashCode());
        result = (result * 31) + this.scopes.hashCode();
        result = (result * 31) + (this.requestEmail ? 1 : 0);
        result = (result * 31) + (this.requestIdToken ? 1 : 0);
        result = (result * 31) + (this.account == null ? 0 : this.account.hashCode());
        result = (result * 31) + (this.gameId == null ? 0 : this.gameId.hashCode());
        result = (result * 31) + this.viewFlags;
        result = (result * 31) + this.mode;
        return result;
    }

    // Not meant to be called.
    public GamesOptions() {
        // throw null raises a NullPointerException, so this constructor never returns an instance.
        throw null;
    }
}
