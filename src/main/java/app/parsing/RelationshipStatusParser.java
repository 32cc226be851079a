/*
 * Reads relationship data: fetchSupportedRegions filters phone regions against a remote list, and
 * parseRelationshipStatus builds a status from a JSON object holding a status name and an optional
 * timestamp. Strangers needs no timestamp, while the three acquaintance statuses require one and
 * raise JSONException without it. Any error, including the checked JSONException, leaves through
 * sneakyThrow unchanged.
 */
package app.parsing;

import com.sellerex.id.SupercellId;
import com.sellerex.id.model.IdRelationshipStatus;
import com.sellerex.id.model.IdRelationshipStatus.Acquaintance.Friends;
import com.sellerex.id.model.IdRelationshipStatus.Acquaintance.RequestReceived;
import com.sellerex.id.model.IdRelationshipStatus.Acquaintance.RequestSent;
import com.sellerex.id.model.IdRelationshipStatus.Strangers;

import app.ui.RemoteConfigKey;

import app.friends4.RelationshipStatusType;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;

public final class RelationshipStatusParser {
    /**
     * Returns the regions PhoneNumberUtil supports that are also in the SMS_REGIONS remote list. An
     * absent or empty remote list gives an empty result, not all regions.
     */
    public static List fetchSupportedRegions() {
        Collection smsRegions = SupercellId.INSTANCE.getRemoteConfigurationListOfStrings$supercellId_release(RemoteConfigKey.SMS_REGIONS);
        if (smsRegions == null || smsRegions.isEmpty()) {
            return CollectionsKt.emptyList();
        }
        Set supportedRegions = Collections.unmodifiableSet(PhoneNumberUtil.getInstance().getSupportedRegions());
        Intrinsics.checkNotNullExpressionValue(supportedRegions, "getInstance().supportedRegions");
        // The result keeps the order of PhoneNumberUtil's set, and a region listed twice in the
        // remote list still appears once.
        return CollectionsKt.toList(CollectionsKt.intersect(supportedRegions, smsRegions));
    }

    public static IdRelationshipStatus parseRelationshipStatus(JSONObject jsonObject) {
        try {
            Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
            Object time = jsonObject.opt("timestamp");
            // Both a missing key and an explicit JSON null leave the date unset.
            if (time == null || Intrinsics.areEqual(time, JSONObject.NULL)) {
                time = null;
            }
            Date date = null;
            // Only Integer and Long values count, as milliseconds since the epoch; a string or a
            // double such as 1.5E12 also leaves the date null.
            Long timestamp = time instanceof Integer ? Long.valueOf(((Integer) time).intValue()) : time instanceof Long ? (Long) time : null;
            if (timestamp != null) {
                date = new Date(timestamp.longValue());
            }
            // getString throws JSONException when status is missing, which fails the whole parse.
            String status = jsonObject.getString("status");
            Intrinsics.checkNotNullExpressionValue(status, "jsonObject.getString(\"status\")");
            Locale locale = Locale.ENGLISH;
            Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
            // Uppercasing with the English locale makes the lookup independent of the device
            // locale, so friends becomes FRIENDS.
            String statusString = status.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(statusString, "this as java.lang.String).toUpperCase(locale)");
            // valueOf throws IllegalArgumentException for a name that is not a constant. Branches
            // follow declaration order: 0 is Strangers, 1 RequestSent, 2 RequestReceived and 3
            // Friends.
            int ordinal = RelationshipStatusType.valueOf(statusString).ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    if (date != null) {
                        return new RequestSent(date);
                    }
                    throw new JSONException("Invalid JSON");
                } else if (ordinal == 2) {
                    if (date != null) {
                        return new RequestReceived(date);
                    }
                    throw new JSONException("Invalid JSON");
                } else if (ordinal == 3) {
                    if (date != null) {
                        return new Friends(date);
                    }
                    throw new JSONException("Invalid JSON");
                } else {
                    // Reached for any ordinal above 3.
                    throw new NoWhenBranchMatchedException();
                }
            }
            return Strangers.INSTANCE;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, is rethrown as it is rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
