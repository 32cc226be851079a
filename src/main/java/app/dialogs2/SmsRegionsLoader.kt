/*
 * Builds the regions offered for SMS. Each remotely configured ISO code that the phone number
 * library supports becomes a Region with a localized country name, the code and its dialing code.
 */
package app.dialogs2

import app.ui.RemoteConfigKey
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.sellerex.id.SupercellId
import com.sellerex.id.util.Region
import java.util.Locale
import kotlin.jvm.internal.Lambda

object SmsRegionsLoader : Lambda<List<Region>>(0), () -> List<Region> {
    override fun invoke(): List<Region> {
        // Only regions that are both configured remotely and supported by the phone number library
        val smsRegions = SupercellId.getRemoteConfigurationListOfStrings(RemoteConfigKey.SMS_REGIONS).let { regions ->
                    regions?.takeUnless { it.isEmpty() }
                            ?.let { PhoneNumberUtil.getInstance().supportedRegions.intersect(it).toList() }
                            ?: emptyList()
                }

        // intersect yields a set, so a duplicated code appears once. An absent or empty config
        // gives an empty list, and the result is sorted by display name.
        return smsRegions.map { isoCode ->
            Region(
                    Locale("", isoCode).getDisplayCountry(SupercellId.sharedServices.config.locale),
                    isoCode,
                    PhoneNumberUtil.getInstance().getCountryCodeForRegion(isoCode)
            )
        }.sortedWith(RegionComparator(SupercellId.sharedServices.config.collator))
    }
}
