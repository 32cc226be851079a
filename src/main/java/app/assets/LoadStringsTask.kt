/*
 * Runs as the task that LocalizationManager.loadStrings gives to its loader, and gathers both
 * string sets for one language. The defaults come from the manager's in-memory map, or from the
 * bundled defaultEnglish.strings asset when that map is empty. The localized set comes from the
 * given stream or the saved file, and it is null when neither is there.
 */
package app.assets

import com.google.protobuf.p_2
import io.sentry.instrumentation.file.SentryFileInputStream
import java.io.FileInputStream
import java.io.InputStream

class LoadStringsTask(val localization: LocalizationManager, val stream: InputStream?, val language: String) : () -> UpdateLanguageResult {
    override fun invoke(): UpdateLanguageResult {
        val default = localization.defaultStrings.takeIf { it.isNotEmpty() } ?: localization.context.resources.assets.open("defaultEnglish.strings").use { p_2.e(it) };

        // A stream passed in takes priority, and the saved file is opened only when it exists as a
        // regular file.
        val localizationStream = stream ?: localization.localizationFile(language)?.takeIf { it.isFile }?.let { SentryFileInputStream.Factory.create(FileInputStream(it), it) };

        val localized = localizationStream?.use { x -> p_2.e(x) };

        return UpdateLanguageResult(default, localized)
    }
}
