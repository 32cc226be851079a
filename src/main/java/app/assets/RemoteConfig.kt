/*
 * Checks an ES256-signed compact JWT against a fixed table of public keys, applies the "conf"
 * object of a config, and stores its "androidWhitelist" object. verifyRemoteConfig throws on any
 * failure and returns nothing; applyRemoteConfig does not verify, so the order of the two calls is
 * left to the caller. The class also holds the config URL, the productionScidEnabled switch that
 * narrows which keys are accepted, and two fixed sets of asset names.
 */
package app.assets

import android.content.Context
import android.util.Base64
import androidx.lifecycle.a1_2
import app.ui.RemoteConfiguration
import app.callbacks.AppSignatures
import com.sellerex.id.SupercellId
import org.json.JSONException
import org.json.JSONObject
import java.nio.charset.StandardCharsets
import java.security.PublicKey
import java.security.Signature
import java.util.Date

internal class RemoteConfig(
    var url: String,
    var productionScidEnabled: Boolean,
) {
    /**
     * Starts at -1, and updatedAt at null; nothing in this class changes either.
     */
    var lastVersion = -1

    internal var updatedAt: Date? = null

    val preloadNames = setOf(
        "supercell_logo_black.png",
        "supercell_id_logo_black.png",
        "tutorial_1.png",
        "tutorial_2.png",
        "tutorial_3.png",
        "tutorial_4.png",
        "generic_button_01.mp3",
        "supercell_id_logo_white.png",
        "supercell_logo_white.png"
    )

    /**
     * Overlaps preloadNames: an mp3 name and a white logo name appear in both sets.
     */
    val optionalNames = setOf(
        "supercell_id_logo_white.png",
        "loader_icon_1.png",
        "loader_icon_2.png",
        "loader_icon_3.png",
        "loader_icon_3_alt.png",
        "generic_button_01.mp3",
        "AppIcon",
        "tab_icon_face_blue.png",
        "tab_icon_face_red.png",
        "tab_icon_face_disabled.png",
        "tab_icon_star.png",
        "tab_icon_sword.png",
        "tab_icon_star_disabled.png",
        "tab_icon_sword_disabled.png",
        "AccountIcon.png"
    )

    fun verifyRemoteConfig(remoteConfigJWT: String) {
        // The header is the first dot-separated part, URL-safe Base64 JSON; any decoding or JSON
        // error becomes the same "Could not parse header" exception.
        val remoteConfigJWTHeader = try {
            remoteConfigJWT
                .split(".")
                .firstOrNull()
                ?.let { header ->
                    JSONObject(String(Base64.decode(header, Base64.URL_SAFE), Charsets.UTF_8))
                }
        } catch (e: Exception) {
            null
        } ?: throw Exception("Could not parse header")

        (remoteConfigJWTHeader.opt("alg") as? String).let { alg ->
            if ("ES256" != alg) throw Exception("Alg: $alg != ES256")
        }

        // A kid that is absent or not a string is rejected.
        val kid = (remoteConfigJWTHeader.opt("kid") as? String) ?: throw Exception("No kid")

        // With productionScidEnabled only keys marked productionScid are accepted; otherwise any
        // registered key is. A kid mapped to null fails the same way as an unknown kid.
        val publicKey = publicKeys[kid]?.let {
            if (!productionScidEnabled || it.productionScid) it else null
        }?.parsedKey?.value as PublicKey? ?: throw Exception("No publicKey with kid: $kid")

        // The signed data is the header and payload exactly as they appear in the token, joined by
        // a dot; the payload itself is not parsed here.
        remoteConfigJWT.splitToSequence(".").toList().let { parts ->
            if (parts.size != 3) {
                throw IllegalArgumentException("Not a valid JWT")
            }
            val signedData = "${parts[0]}.${parts[1]}".toByteArray(StandardCharsets.UTF_8)
            var rawSig = Base64.decode(parts[2], Base64.URL_SAFE)
            Signature.getInstance("SHA256withECDSA").apply {
                // A raw r||s signature is rewritten into the DER form that Signature expects.
                if (64 == rawSig.size || rawSig[0].toInt() != 0x30) {
                    val half = rawSig.size / 2
                    var rDigits = half
                    while (rDigits > 0 && 0x0.toByte() == rawSig[half - rDigits]) {
                        rDigits--
                    }
                    val rOffset = half - rDigits
                    // For example, r of 32 bytes starting with 0x9A gives rDigits 32 and rLength
                    // 33; s starting 0x00 0x41 gives sDigits 31 and sLength 31.
                    val rLength = if (0x0.toByte() > rawSig[rOffset]) rDigits + 1 else rDigits
                    var sDigits = half
                    while (sDigits > 0 && 0x0.toByte() == rawSig[half * 2 - sDigits]) {
                        sDigits--
                    }
                    val sOffset = half * 2 - sDigits
                    val sLength = if (0x0.toByte() > rawSig[sOffset]) sDigits + 1 else sDigits
                    // Content length of the SEQUENCE: two INTEGER headers of two bytes each plus
                    // both values; for the example it is 33 + 2 + 2 + 31 = 68.
                    val length = (rLength + 2) + 2 + sLength
                    if (255 < length) throw Exception("Invalid ECDSA signature format")
                    val offset: Int
                    val der: ByteArray
                    // Content under 128 bytes takes a one-byte length, so the example's der is 70
                    // bytes with offset 1; 128 to 255 uses the 0x81 long form and one more byte.
                    if (128 > length) {
                        der = ByteArray(rLength + 4 + 2 + sLength)
                        offset = 1
                    } else {
                        der = ByteArray(rLength + 5 + 2 + sLength)
                        der[1] = 0x81.toByte()
                        offset = 2
                    }
                    der[0] = 0x30
                    der[offset] = length.toByte()
                    der[offset + 1] = 0x02
                    der[offset + 2] = rLength.toByte()
                    // rEnd indexes the INTEGER tag of s; r's digits are copied right-aligned
                    // before it, leaving any padding zero in front. In the example rEnd is 1 + 3 +
                    // 33 = 37 and r fills indexes 5 to 36.
                    val rEnd = offset + 3 + rLength
                    System.arraycopy(rawSig, rOffset, der, rEnd - rDigits, rDigits)
                    der[rEnd] = 0x02
                    der[rEnd + 1] = sLength.toByte()
                    // s is right-aligned the same way and ends at the last byte: in the example it
                    // fills 39 to 69.
                    System.arraycopy(rawSig, sOffset, der, rEnd + 2 + sLength - sDigits, sDigits)
                    rawSig = der
                }
                initVerify(publicKey)
                update(signedData)
                // Returns normally only when the signature matches.
                if (!verify(rawSig)) throw Exception("Invalid signature")
            }
        }
    }

    fun applyRemoteConfig(remoteConfigJWT: String, remoteConfigJSON: JSONObject) {
        // Without a "conf" object nothing is applied, and a JSONException while building
        // RemoteConfiguration is dropped the same way.
        val config = remoteConfigJSON.optJSONObject("conf")
        if (config != null) {
            val remoteConfig = try {
                RemoteConfiguration(a1_2.a(config), remoteConfigJWT)
            } catch (e: JSONException) {
                null
            }
            remoteConfig?.let {
                SupercellId.updateRemoteConfiguration(it)
            }
        }
    }

    /**
     * Stores "androidWhitelist" twice: through the shared AppSignatures, and as a
     * string in "SharedDataWhitelist". If the key is missing, neither store changes.
     */
    fun saveWhitelist(remoteConfigJSON: JSONObject) {
        val whitelist = remoteConfigJSON.optJSONObject("androidWhitelist") ?: return
        val storage = AppSignatures.getOrCreate(SupercellId.sharedServices.context)
        storage.update(whitelist, true)
        val whitelistString = whitelist.toString()
        storage.appContext.getSharedPreferences("SharedDataWhitelist", Context.MODE_PRIVATE)
            ?.edit()
            ?.putString("Whitelist", whitelistString)
            ?.apply()
    }

    companion object {
        /**
         * Only the last entry is marked productionScid, so with productionScidEnabled it is the
         * one kid that can verify.
         */
        private val publicKeys: Map<String, PublicKeyHolder?> = mapOf(
            // The test key is built but not registered.
            Pair(
                "test",
                PublicKeyHolder(
                    "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEbDpuCYX7x1moFbtsBxLz1DBZO6Tn9UzpRbQU2xAmH9CL0IR1pSvDuajP/He3ck0sVEJ8AMsk57xfAbDPycC0og==",
                    productionScid = false
                ).let { null }
            ),
            Pair(
                "f7b31374-ae17-499f-8567-1e1080ab7912",
                PublicKeyHolder(
                    "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEIozHsgbScsUlPseu4Q5tAageQrm98L/u304ze7y4i8BsS77ayjTmH/KWU2zNv3hSTVJ/VLXSD3wEAjeddmvExQ==",
                    productionScid = false
                )
            ),
            Pair(
                "730d1a95-a85c-4d15-a17f-a37c1dbc7112",
                PublicKeyHolder(
                    "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEFCGAv/elHglTTpPlgzaAcd3gcw1CnWybQoodBMh01fQQSSKhSapQVR0QdLzGs6Pdu+A0CZDa1QLHiPE0ucS7Bg==",
                    productionScid = true
                )
            )
        )
    }
}
