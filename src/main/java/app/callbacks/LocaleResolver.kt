/*
 * Maps the lowercased configured language to a Locale. For example, "JP" gives Locale.JAPANESE,
 * and unknown codes are passed straight to Locale(language).
 */
package app.callbacks

import com.sellerex.id.IdConfiguration
import java.util.Locale

class LocaleResolver(val configuration: IdConfiguration) : () -> Locale {
    override fun invoke(): Locale {
        return when (val language = configuration.language.lowercase(Locale.ENGLISH)) {
            "jp" -> Locale.JAPANESE
            "cnt" -> Locale.TRADITIONAL_CHINESE
            "cn" -> Locale.SIMPLIFIED_CHINESE
            "kr" -> Locale.KOREAN
            else -> {
                Locale(language)
            }
        }
    }
}
