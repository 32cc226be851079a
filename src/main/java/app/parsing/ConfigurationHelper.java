/*
 * Holds three unrelated static helpers: merging color-mode bits between configurations, getting an
 * SMS retriever client for a context, and mapping a shop item type to a purchase type.
 */
package app.parsing;

import android.content.Context;
import android.content.res.Configuration;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;

import kotlin.jvm.internal.Intrinsics;

import proto.IdShopItemType;

import app.friends4.PurchaseType;

public final class ConfigurationHelper {
    public static void copyColorModeBits(Configuration configuration, Configuration configuration2, Configuration configuration3) {
        // The wide-color-gamut bits (mask 3) and the HDR bits (mask 12) are handled separately.
        // Each group is ORed into configuration3 only when the first two configurations differ in
        // it, so bits already set there are never cleared.
        if ((configuration.colorMode & 3) != (configuration2.colorMode & 3)) {
            int i = configuration3.colorMode;
            configuration3.colorMode = i | (configuration2.colorMode & 3);
        }
        if ((configuration.colorMode & 12) != (configuration2.colorMode & 12)) {
            int i2 = configuration3.colorMode;
            configuration3.colorMode = i2 | (configuration2.colorMode & 12);
        }
    }

    public static SmsRetrieverClient createPhoneClient(Context context) {
        return SmsRetriever.getClient(context);
    }

    public static PurchaseType toSeasonPassType(IdShopItemType idShopItemType) {
        Intrinsics.checkNotNullParameter(idShopItemType, "value");
        // Every type other than SEASON_PASS maps to UNKNOWN.
        return idShopItemType != IdShopItemType.SEASON_PASS ? PurchaseType.UNKNOWN : PurchaseType.SEASON_PASS;
    }
}
