package app.assets

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.widget.t0_2
import app.dialogs2.ViewClickLambda
import app.ui.UiSubscriber
import com.google.crypto.tink.shaded.protobuf.b2_2
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.LinkedHashMap

class LocalizationManager(val context: Context) {
    fun localizationFile(language: String): File? {
        val rootDir = ContextCompat.getNoBackupFilesDir(context);

        val baseDir = rootDir?.let { File(it, "supercellid") }

        // Yields <root>/supercellid/Localizations/<language>/SupercellID.strings, or null without
        // a root directory.
        return baseDir?.let { File(it, "Localizations/$language/$LOCALIZATION_FILENAME") };
    }

    fun saveLocalization(language: String, data: ByteArray): Boolean {
        val file = localizationFile(language) ?: return false;

        val parentDir = file.parentFile ?: return false;
        if (!parentDir.isDirectory && !parentDir.mkdirs()) {
            return false;
        }

        try {
            file.writeBytes(data)
        } catch (x: IOException) {
            // A failed write removes the partial file so it is not read later.
            file.delete()
            throw x
        } finally {
            // Runs even when the write fails, so the new data is still loaded from memory.
            loadStrings(data.inputStream(), language)
        }

        return true
    }

    fun loadStrings(stream: InputStream?, language: String) {
        // Changing language clears strings at once, so the old language's text is not shown while
        // loading.
        if (language != currentLanguage) {
            currentLanguage = language;
            strings = emptyMap()
        }

        loader.bind(t0_2.A(LoadStringsTask(this, stream, language)))
    }

    @Volatile
    var strings: Map<String, String> = emptyMap();

    @Volatile
    var defaultStrings: Map<String, String> = emptyMap();

    /**
     * Callbacks waiting for the text of a key, called again when a load brings that text.
     */
    val pendingLoads = LinkedHashMap<String, MutableList<(String) -> Unit>>();
    var currentLanguage: String? = null;

    val loader = UiSubscriber<UpdateLanguageResult>(ViewClickLambda(this, 2), ExceptionLogger);

    /**
     * The loaded text of [key], else its bundled English text, else null.
     */
    fun getText(key: String): String? = strings[key] ?: defaultStrings[key]

    /**
     * Calls [callback] with the loaded text of [key] when there is one. Otherwise it gets the
     * bundled English text, if any, at once and stays registered until a load of the current
     * language brings the key.
     */
    fun getString(key: String, callback: (String) -> Unit) {
        val loaded = strings[key]
        if (loaded != null) {
            callback(loaded)
            return
        }
        defaultStrings[key]?.let(callback)
        synchronized(pendingLoads) {
            pendingLoads.getOrPut(key) { mutableListOf() }.add(callback)
        }
    }

    companion object {
        private const val LOCALIZATION_FILENAME = "SupercellID.strings";
        /**
         * Matches a line like "title" = "Hello"; keys must be non-empty, values may be empty.
         */
        val ENTRY_PATTERN = Regex("\"(.+)\" = \"(.*)\";");
    }
}
