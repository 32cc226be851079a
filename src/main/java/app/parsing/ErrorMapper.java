/*
 * Turns exceptions, error codes and shop item status messages into the app's model objects.
 * toNormalizedError gives server status errors fixed server texts plus an error_code pair, and
 * sends every other exception through errorFromCode. errorFromCode logs the code as an analytics
 * event and picks localized keys either for that code or for the generic set. toShopItemDialog
 * maps each status case of a protobuf message to a status object, and unwrapResult rebuilds a
 * failure from a Kotlin Result value.
 */
package app.parsing;


import java.util.Date;

import com.google.protobuf.Timestamp;
import com.sellerex.id.SupercellId;
import com.sellerex.id.model.AccountId;
import com.sellerex.id.model.ProfileImage;
import com.sellerex.id.util.NormalizedError;
import com.sellerex.websocket.proxy.protocol.common.IdImage;
import com.sellerex.websocket.proxy.protocol.notifications.store.IdShopItemStatus;

import analytics.AnalyticsTracker;

import api.ErrorCodeException;
import api.StatusCodeException;

import app.friends4.AvailableStatus;
import app.friends4.ClaimInProgressStatus;
import app.friends4.DonationAcceptedStatus;
import app.friends4.DonationReceivedStatus;
import app.friends4.DonationSentNotification;
import app.friends4.ProfileImageMapper;

import kotlin.Pair;

import kotlin.Result.Failure;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import proto.IdShopItemStatusCase;

public final class ErrorMapper {
    public static NormalizedError toNormalizedError(Exception e) {
        Intrinsics.checkNotNullParameter(e, "exception");
        if (e instanceof StatusCodeException) {
            // The companion object is read but its value is not used.
            Object companion = NormalizedError.Companion;
            int statusCode = ((StatusCodeException) e).statusCode;
            Pair<String, String> errorCode = new Pair<>("error_code", String.valueOf(statusCode));
            // With status 503 this gives the pair error_code and 503 and the code server_503,
            // while the heading, description and button keys stay the shared server ones for every
            // status.
            String serverError = "server_" + statusCode;
            return new NormalizedError("api_error_server_heading", "api_error_server_description", "api_error_server_btn", errorCode, serverError);
        }
        // An exception that is neither kind is reported under the code generic.
        return e instanceof ErrorCodeException ? errorFromCode(((ErrorCodeException) e).errorCode) : errorFromCode("generic");
    }

    public static com.sellerex.id.model.IdShopItemStatus toShopItemDialog(IdShopItemStatus message) {
        Intrinsics.checkNotNullParameter(message, "message");
        IdShopItemStatusCase status = message.getStatusCase();
        // A null case is rejected the same way as an unhandled one.
        if (status == null) {
            throw new IllegalArgumentException();
        }
        switch (status) {
            case AVAILABLE:
                return AvailableStatus.INSTANCE;
            case DONATION_ACCEPTED:
                return DonationAcceptedStatus.INSTANCE;
            case DONATION_SENT:
                AccountId accountId = new AccountId(message.getDonationSent().getToScid());
                return new DonationSentNotification(accountId);
            case DONATION_RECEIVED:
                AccountId accountId2 = new AccountId(message.getDonationReceived().getFromScid());
                String name = message.getDonationReceived().getName();
                IdImage image = message.getDonationReceived().getImage();
                Intrinsics.checkNotNullExpressionValue(image, "message.donationReceived.image");
                ProfileImage profileImage = ProfileImageMapper.toProfileImage(image);
                Timestamp timestamp = message.getDonationReceived().getTimestamp();
                Intrinsics.checkNotNullExpressionValue(timestamp, "message.donationReceived.timestamp");
                // Seconds and nanos are folded into milliseconds: 12 seconds and 345,678,901 nanos
                // give 12,000 plus 345, so 12,345 ms; integer division drops the sub-millisecond
                // part.
                return new DonationReceivedStatus(accountId2, name, profileImage, new Date(timestamp.getSeconds() * 1000L + timestamp.getNanos() / 1000000));
            case CLAIM_IN_PROGRESS:
                String claimToken = message.getClaimInProgress().getClaimToken();
                Intrinsics.checkNotNullExpressionValue(claimToken, "message.claimInProgress.claimToken");
                return new ClaimInProgressStatus(claimToken);
            default:
                // Any case not listed above throws IllegalArgumentException.
                throw new IllegalArgumentException();
        }
    }

    public static NormalizedError errorFromCode(String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        String shownError = "generic";
        // Blank input, such as spaces only, is treated as generic for both tracking and lookup.
        String errorDefault = StringsKt.isBlank(error) ? "generic" : error;
        SupercellId supercellId = SupercellId.INSTANCE;
        // Tracking runs before the lookup, so each call logs one event even when the generic texts
        // end up shown.
        AnalyticsTracker.trackEvent(supercellId.getSharedServices$supercellId_release().getAnalytics(), "Error", errorDefault);
        // Falls back to the generic texts when no heading exists for this error.
        if (supercellId.getSharedServices$supercellId_release().getLocalization().getText("api_error_" + errorDefault + "_heading") != null) {
            shownError = errorDefault;
        }
        // The last argument keeps the requested code even after a fallback, so an error timeout
        // without its own heading gets api_error_generic keys yet still records timeout.
        return new NormalizedError("api_error_" + shownError + "_heading", "api_error_" + shownError + "_description", "api_error_" + shownError + "_btn", null, errorDefault);
    }

    public static final Object unwrapResult(Object obj) {
        // A Failure is replaced by a new failure built from its exception; any other value passes
        // through unchanged.
        return obj instanceof Failure ? ResultKt.createFailure(((Failure) obj).exception) : obj;
    }
}
