/*
 * Public factories that pass each argument unchanged, and in order, to package-private
 * constructors of the identity sign-in parcelables, including the nested request options of
 * BeginSignInRequest. The class must sit in that package for these constructor calls to compile.
 * It holds no state, and no method validates its input.
 */
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.net.Uri;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;

import java.util.List;

/**
 * Gives the project's parcel creators (app.parcel) the package-private constructors of this
 * package's parcelables, which the library's own creators call.
 */
public final class IdentityParcels {
    private IdentityParcels() {
    }

    /**
     * This constructor takes the theme value alone.
     */
    public static GetPhoneNumberHintIntentRequest newGetPhoneNumberHintIntentRequest(int theme) {
        return new GetPhoneNumberHintIntentRequest(theme);
    }

    /**
     * This and the next two factories build static nested classes of BeginSignInRequest, so they
     * are created through the outer class name without any outer instance.
     */
    public static BeginSignInRequest.GoogleIdTokenRequestOptions newGoogleIdTokenRequestOptions(boolean supported,
            String serverClientId, String nonce, boolean filterByAuthorizedAccounts, String linkedServiceId,
            List<String> idTokenDepositionScopes, boolean requestVerifiedPhoneNumber) {
        return new BeginSignInRequest.GoogleIdTokenRequestOptions(supported, serverClientId, nonce,
                filterByAuthorizedAccounts, linkedServiceId, idTokenDepositionScopes, requestVerifiedPhoneNumber);
    }

    public static BeginSignInRequest.PasswordRequestOptions newPasswordRequestOptions(boolean supported) {
        return new BeginSignInRequest.PasswordRequestOptions(supported);
    }

    public static BeginSignInRequest.PasskeysRequestOptions newPasskeysRequestOptions(boolean supported,
            byte[] challenge, String rpId) {
        // The challenge bytes and rpId are handed on as given; nothing here checks them.
        return new BeginSignInRequest.PasskeysRequestOptions(supported, challenge, rpId);
    }

    /**
     * consentPendingIntent comes first and scopes fourth, as the constructor expects. Swapping the
     * String arguments tokenType, serviceId and sessionId would still compile, so their order has
     * to be kept by hand.
     */
    public static SaveAccountLinkingTokenRequest newSaveAccountLinkingTokenRequest(PendingIntent consentPendingIntent,
            String tokenType, String serviceId, List<String> scopes, String sessionId, int theme) {
        return new SaveAccountLinkingTokenRequest(consentPendingIntent, tokenType, serviceId, scopes, sessionId, theme);
    }

    public static GetSignInIntentRequest newGetSignInIntentRequest(String serverClientId, String hostedDomainFilter,
            String sessionId, String nonce, boolean requestVerifiedPhoneNumber, int theme) {
        return new GetSignInIntentRequest(serverClientId, hostedDomainFilter, sessionId, nonce,
                requestVerifiedPhoneNumber, theme);
    }

    public static SavePasswordRequest newSavePasswordRequest(SignInPassword signInPassword, String sessionId,
            int theme) {
        return new SavePasswordRequest(signInPassword, sessionId, theme);
    }

    /**
     * All nine arguments follow constructor order. Several Strings sit side by side, so a call
     * with them in the wrong order compiles without any error.
     */
    public static SignInCredential newSignInCredential(String id, String displayName, String givenName,
            String familyName, Uri profilePictureUri, String password, String googleIdToken, String phoneNumber,
            PublicKeyCredential publicKeyCredential) {
        return new SignInCredential(id, displayName, givenName, familyName, profilePictureUri, password,
                googleIdToken, phoneNumber, publicKeyCredential);
    }
}
