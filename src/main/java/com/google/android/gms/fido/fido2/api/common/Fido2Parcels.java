/*
 * Static factories that pass their arguments unchanged and in the same order to a constructor of
 * this package, then return the new object. Because the class sits in this package, callers
 * elsewhere can reach constructors that are package-private. newZzf is the only factory that
 * changes an argument before passing it on. The class keeps no state, and no factory needs another
 * to run first.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.google.android.gms.internal.fido.zzaai;

import java.util.List;

/**
 * Gives the project's parcel creators (app.parcel, parcel) the package-private constructors of this
 * package's parcelables, which the library's own creators call.
 */
public final class Fido2Parcels {
    /**
     * Private, so the class is never instantiated and serves only as a holder of static factories.
     */
    private Fido2Parcels() {
    }

    /**
     * id, type, authenticatorAttachment and json are all Strings, so swapping any two of them
     * still compiles; only the argument order keeps them apart.
     */
    public static PublicKeyCredential newPublicKeyCredential(String id, String type, byte[] rawId,
            AuthenticatorAttestationResponse attestationResponse, AuthenticatorAssertionResponse assertionResponse,
            AuthenticatorErrorResponse errorResponse, AuthenticationExtensionsClientOutputs clientExtensionResults,
            String authenticatorAttachment, String json) {
        return new PublicKeyCredential(id, type, rawId, attestationResponse, assertionResponse, errorResponse,
                clientExtensionResults, authenticatorAttachment, json);
    }

    /**
     * timeoutSeconds and requestId are boxed, so a null reaches the constructor without being
     * unboxed here; hints and attestationFormats are forwarded as given.
     */
    public static PublicKeyCredentialCreationOptions newPublicKeyCredentialCreationOptions(
            PublicKeyCredentialRpEntity rp, PublicKeyCredentialUserEntity user, byte[] challenge,
            List<PublicKeyCredentialParameters> parameters, Double timeoutSeconds,
            List<PublicKeyCredentialDescriptor> excludeList, AuthenticatorSelectionCriteria authenticatorSelection,
            Integer requestId, TokenBinding tokenBinding, String attestationConveyancePreference,
            AuthenticationExtensions authenticationExtensions, String json, ResultReceiver resultReceiver,
            List hints, List attestationFormats) {
        return new PublicKeyCredentialCreationOptions(rp, user, challenge, parameters, timeoutSeconds, excludeList,
                authenticatorSelection, requestId, tokenBinding, attestationConveyancePreference,
                authenticationExtensions, json, resultReceiver, hints, attestationFormats);
    }

    /**
     * The thirteen extension parameters all have distinct types, so passing one in another's place
     * fails to compile; none is checked for null here.
     */
    public static AuthenticationExtensions newAuthenticationExtensions(FidoAppIdExtension fidoAppIdExtension,
            zzs cableAuthenticationExtension, UserVerificationMethodExtension userVerificationMethodExtension,
            zzz googleMultiAssertionExtension, zzab googleSessionIdExtension,
            zzad googleSilentVerificationExtension, zzu devicePublicKeyExtension,
            zzag googleTunnelServerIdExtension, GoogleThirdPartyPaymentExtension googleThirdPartyPaymentExtension,
            zzal prfExtension, zzax simpleTransactionAuthorizationExtension, zzai hmacSecretExtension,
            PaymentExtension paymentExtension) {
        return new AuthenticationExtensions(fidoAppIdExtension, cableAuthenticationExtension,
                userVerificationMethodExtension, googleMultiAssertionExtension, googleSessionIdExtension,
                googleSilentVerificationExtension, devicePublicKeyExtension, googleTunnelServerIdExtension,
                googleThirdPartyPaymentExtension, prfExtension, simpleTransactionAuthorizationExtension,
                hmacSecretExtension, paymentExtension);
    }

    /**
     * All five parameters are byte arrays, so only their order decides which becomes keyHandle,
     * clientDataJson, authenticatorData, signature or userHandle.
     */
    public static AuthenticatorAssertionResponse newAuthenticatorAssertionResponse(byte[] keyHandle,
            byte[] clientDataJson, byte[] authenticatorData, byte[] signature, byte[] userHandle) {
        return new AuthenticatorAssertionResponse(keyHandle, clientDataJson, authenticatorData, signature, userHandle);
    }

    public static AuthenticatorAttestationResponse newAuthenticatorAttestationResponse(byte[] keyHandle,
            byte[] clientDataJson, byte[] attestationObject, String[] transports) {
        return new AuthenticatorAttestationResponse(keyHandle, clientDataJson, attestationObject, transports);
    }

    /**
     * errorCode and internalErrorCode are both ints on either side of errorMessage, so swapping
     * them compiles; callers must keep this order.
     */
    public static AuthenticatorErrorResponse newAuthenticatorErrorResponse(int errorCode, String errorMessage,
            int internalErrorCode) {
        return new AuthenticatorErrorResponse(errorCode, errorMessage, internalErrorCode);
    }

    /**
     * Wraps an already built creation options object with the origin Uri, the client data hash and
     * an extras Bundle; the request variant below takes no Bundle.
     */
    public static BrowserPublicKeyCredentialCreationOptions newBrowserPublicKeyCredentialCreationOptions(
            PublicKeyCredentialCreationOptions options, Uri origin, byte[] clientDataHash, Bundle extras) {
        return new BrowserPublicKeyCredentialCreationOptions(options, origin, clientDataHash, extras);
    }

    public static BrowserPublicKeyCredentialRequestOptions newBrowserPublicKeyCredentialRequestOptions(
            PublicKeyCredentialRequestOptions options, Uri origin, byte[] clientDataHash) {
        return new BrowserPublicKeyCredentialRequestOptions(options, origin, clientDataHash);
    }

    /**
     * requireResidentKey is a boxed Boolean, so a null is forwarded without being unboxed.
     */
    public static AuthenticatorSelectionCriteria newAuthenticatorSelectionCriteria(String attachment,
            Boolean requireResidentKey, String userVerificationRequirement, String residentKeyRequirement) {
        return new AuthenticatorSelectionCriteria(attachment, requireResidentKey, userVerificationRequirement,
                residentKeyRequirement);
    }

    public static AuthenticationExtensionsClientOutputs newAuthenticationExtensionsClientOutputs(
            UvmEntries uvmEntries, zzf devicePublicKeyOutput, AuthenticationExtensionsCredPropsOutputs credProps,
            zzh prfOutput, String txAuthSimple) {
        return new AuthenticationExtensionsClientOutputs(uvmEntries, devicePublicKeyOutput, credProps, prfOutput,
                txAuthSimple);
    }

    /** Builds zzf from its two byte-array fields the way the library's own creator does. */
    public static zzf newZzf(byte[] first, byte[] second) {
        // Each array is passed whole to zzaai.zzm, from offset 0 over its full length, so a
        // 32-byte array becomes (first, 0, 32); a null array skips the call and reaches zzf as
        // null.
        return new zzf(first == null ? null : zzaai.zzm(first, 0, first.length),
                second == null ? null : zzaai.zzm(second, 0, second.length));
    }
}
