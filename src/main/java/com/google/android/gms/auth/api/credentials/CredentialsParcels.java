/*
 * Public factory methods that pass their arguments unchanged, and in the same order, to
 * package-private constructors of the credentials parcelables. Because this class sits in the
 * library's own package, code elsewhere can reach those constructors through it. Each method only
 * calls new and keeps no state.
 */
package com.google.android.gms.auth.api.credentials;

import android.net.Uri;

import java.util.List;

/**
 * Gives the project's parcel creators (app.parcel, parcel) the package-private constructors of
 * this package's parcelables, which the library's own creators call.
 */
public final class CredentialsParcels {
    private CredentialsParcels() {
    }

    /**
     * Arguments pass straight through with no checks, so any null or empty value reaches the
     * Credential constructor exactly as given.
     */
    public static Credential newCredential(String id, String name, Uri profilePictureUri, List<IdToken> idTokens,
            String password, String accountType, String givenName, String familyName) {
        return new Credential(id, name, profilePictureUri, idTokens, password, accountType, givenName, familyName);
    }

    /**
     * The two CredentialPickerConfig arguments are separate objects, one for the credential picker
     * and one for the hint picker, and they must follow the constructor's order.
     */
    public static CredentialRequest newCredentialRequest(int versionCode, boolean passwordLoginSupported,
            String[] accountTypes, CredentialPickerConfig credentialPickerConfig,
            CredentialPickerConfig credentialHintPickerConfig, boolean idTokenRequested, String serverClientId,
            String idTokenNonce, boolean requireUserMediation) {
        return new CredentialRequest(versionCode, passwordLoginSupported, accountTypes, credentialPickerConfig,
                credentialHintPickerConfig, idTokenRequested, serverClientId, idTokenNonce, requireUserMediation);
    }

    public static HintRequest newHintRequest(int versionCode, CredentialPickerConfig hintPickerConfig,
            boolean emailAddressIdentifierSupported, boolean phoneNumberIdentifierSupported, String[] accountTypes,
            boolean idTokenRequested, String serverClientId, String idTokenNonce) {
        return new HintRequest(versionCode, hintPickerConfig, emailAddressIdentifierSupported,
                phoneNumberIdentifierSupported, accountTypes, idTokenRequested, serverClientId, idTokenNonce);
    }

    /**
     * prompt is passed through untouched, with no range check here.
     */
    public static CredentialPickerConfig newCredentialPickerConfig(int versionCode, boolean showAddAccountButton,
            boolean showCancelButton, boolean forNewAccount, int prompt) {
        return new CredentialPickerConfig(versionCode, showAddAccountButton, showCancelButton, forNewAccount, prompt);
    }
}
