/*
 * Turns a promotion JSON payload into a PromotionNotification and returns it as a Deferred that
 * also waits for the images it references. The "v2" object is read into link, icon and
 * localization fields. Token data is copied from the source notification. Any missing required
 * field makes the whole result null. For a successful parse, the font URLs, background URLs and
 * icon URLs are each deduplicated and fetched. The returned Deferred is built from the combined
 * fetches and a lambda yielding the parsed notification.
 */
package app.ui

import androidx.core.widget.t0_2
import app.friends4.TokenArgs
import app.friends4.PromotionData
import app.friends4.PromotionLocalization
import app.friends4.PromotionNotification
import app.friends4.VisibleNotification
import com.google.crypto.tink.shaded.protobuf.b2_2
import com.sellerex.id.SupercellId
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.json.JSONObject
import java.util.ArrayList
import java.util.Locale

/**
 * The source is cast to PromotionNotification inside invoke, so any other VisibleNotification
 * subtype throws ClassCastException there.
 */
class BannerParser(val source: VisibleNotification) : (JSONObject) -> Deferred<PromotionNotification?> {
    override fun invoke(json: JSONObject): Deferred<PromotionNotification?> {
        val promoNotification = source as PromotionNotification
        // A payload without a "v2" object yields null without reading anything else.
        val promotionNotification = json.optJSONObject("v2")?.let { v2 ->
            val link = v2.opt("link")?.let { if (it == JSONObject.NULL) null else it as? String }
            val iconUrl = v2.opt("iconUrl")?.let { if (it == JSONObject.NULL) null else it as? String }
            val backgroundIconUrl = v2.opt("backgroundIconUrl")?.let { if (it == JSONObject.NULL) null else it as? String }
            val localizationsJson = v2.optJSONObject("localizations")

            // Only link, iconUrl and localizations are required here. backgroundIconUrl may stay
            // null and is simply skipped during preloading.
            if (link == null || iconUrl == null || localizationsJson == null) {
                return@let null
            }

            // Lowercasing with Locale.US keeps the language code from being changed by
            // locale-specific case rules.
            val language = SupercellId.sharedServices.config.locale.language.lowercase(Locale.US)
            // When no alias entry exists for the language, the alias search is skipped and the
            // lookup falls straight to the exact language key.
            val acceptLanguages = PromotionLocalization.languageAliases[language]

            // The first key matching one of the language's aliases wins, then the language itself, then English
            val localizationJson = acceptLanguages?.let { acceptLang ->
                localizationsJson.keys().asSequence().firstOrNull { key -> key.lowercase(Locale.US) in acceptLang }?.let { key -> localizationsJson.optJSONObject(key) }
            } ?: localizationsJson.optJSONObject(language) ?: localizationsJson.optJSONObject("en")

            // The exact-language and "en" lookups are case-sensitive, unlike the alias match. For
            // example, with language "fr", no alias entry and keys {"FR","en"}, the "en"
            // localization is chosen.
            val localization = localizationJson?.let { localizationJson ->
                val messageKey = localizationJson.opt("messageKey")?.let { if (it == JSONObject.NULL) null else it as? String }
                val openKey = localizationJson.opt("openKey")?.let { if (it == JSONObject.NULL) null else it as? String }
                val dismissKey = localizationJson.opt("dismissKey")?.let { if (it == JSONObject.NULL) null else it as? String }
                // All three localization keys must be present; otherwise the localization is null
                // and so is the whole notification.
                if (messageKey == null || openKey == null || dismissKey == null) {
                    return@let null
                }
                PromotionLocalization(messageKey, openKey, dismissKey)
            }

            if (localization == null) {
                return@let null
            }

            // dataJsonUrl and token come from the source notification, not from the JSON; only the
            // display data is parsed from "v2".
            return@let PromotionNotification(
                    promoNotification.dataJsonUrl,
                    promoNotification.token,
                    TokenArgs(
                            promoNotification.gameAccountPid,
                            promoNotification.gameAccountPt,
                            promoNotification.issuedAt,
                            promoNotification.expiration,
                            promoNotification.notBefore
                    ),
                    PromotionData(
                            link,
                            iconUrl,
                            backgroundIconUrl,
                            localization,
                            v2.opt("backgroundUrl")?.let { if (it == JSONObject.NULL) null else it as? String },
                            v2.opt("openButtonBackgroundUrl")?.let { if (it == JSONObject.NULL) null else it as? String },
                            v2.opt("dismissButtonBackgroundUrl")?.let { if (it == JSONObject.NULL) null else it as? String },
                            v2.optJSONObject("messageStyle")?.let { TextStyleParser.parse(it) },
                            v2.optJSONObject("openButtonStyle")?.let { TextStyleParser.parse(it) },
                            v2.optJSONObject("dismissButtonStyle")?.let { TextStyleParser.parse(it) }
                    )
            )
        }
        if (promotionNotification == null) {
            // With nothing parsed, this returns at once and no image fetch is started.
            return b2_2.a(null)
        }

        // info is treated as nullable, so a null value leaves all three URL lists empty and only
        // the empty fetch list is awaited.
        val promoData = promotionNotification.info
        // These are the font URLs of the three text styles, and they end up in the font cache.
        val styleUrls = arrayOf(promoData?.messageStyle?.fontUrl, promoData?.openButtonStyle?.fontUrl, promoData?.dismissButtonStyle?.fontUrl)
        val iterableBitmapUrls = ArrayList<String>()
        for (item in styleUrls) {
            if (item != null) {
                iterableBitmapUrls.add(item)
            }
        }
        // toSet drops duplicates, so two styles sharing one font URL cause a single fetch. For
        // example, the same URL for message and open button plus none for dismiss gives one entry.
        val uri4 = iterableBitmapUrls.toSet().map { url -> t0_2.l(ImageLoader.fontCache.getOrFetch(url)) { null } }

        // The three background URLs are collected here, into the list named fontUrls.
        val arrList = arrayOf(promoData?.backgroundUrl, promoData?.openButtonBackgroundUrl, promoData?.dismissButtonBackgroundUrl)
        val fontUrls = ArrayList<String>()
        for (item in arrList) {
            if (item != null) {
                fontUrls.add(item)
            }
        }
        // Background URLs go through the bitmap cache, not the font cache.
        val uri = fontUrls.toSet().map { url -> t0_2.l(ImageLoader.bitmapCache.getOrFetch(url)) { null } }

        val arrList2 = arrayOf(promoData?.iconUrl, promoData?.backgroundIconUrl)
        val iconUrls = ArrayList<String>()
        for (item in arrList2) {
            if (item != null) {
                iconUrls.add(item)
            }
        }

        // Icons go through ImageLoader.loadBitmap rather than either cache's getOrFetch.
        val uri3 = iconUrls.toSet().map { url -> t0_2.l(ImageLoader.loadBitmap(url)) { null } }

        // Preload every referenced image before resolving with the parsed notification
        val combinedList = uri3 + (uri + uri4)
        // GlobalScope.async ties the combined wait to no caller scope. The concatenation order is
        // icons, then backgrounds, then fonts.
        return t0_2.B(GlobalScope.async { collectAll(combinedList) }) { promotionNotification }
    }
}
