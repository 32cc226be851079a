/*
 * Takes downloaded asset bytes and files them by a path segment into the localization, audio,
 * video or drawable store. A local hash of the bytes is recorded only after a write succeeds.
 * Every call, even with null bytes or after an IOException, then counts down the client's
 * lastVersion, so the call that takes it to zero or below reports completion.
 */
package app.assets

import com.google.android.gms.common.internal.h0_2
import com.sellerex.id.SupercellId
import java.io.IOException

internal class AssetSaveCallback(
    s: String,
    private val assetPath: String,
    private val client: RemoteConfig,
    private val onComplete: (Boolean) -> Unit
) : (ByteArray?) -> Unit {
    override fun invoke(assetBytes: ByteArray?) {
        assetBytes?.let { data ->
            val service = SupercellId.sharedServices.assets
            val assetPaths = service.assetPaths
            val path = assetPath
            val withDelimit = path.split("/")
            try {
                // The checks run in order and the first match wins, so a path containing both
                // Audio and Video goes to audio. For example, "a/b/Localizations/fr" splits into
                // four segments and yields the localization "fr".
                if (withDelimit.contains("Localizations") && (withDelimit.size > 3)) {
                    val localization = withDelimit[withDelimit.indexOf("Localizations") + 1]

                    if (service.assetStore.saveLocalization(localization, data)) {
                        service.storeLocalHash(path, h0_2.a(data))
                    }
                } else if (withDelimit.contains("Audio") && (withDelimit.size > 3)) {
                    // Audio, video and drawable files are keyed by the last segment alone, which
                    // is the file name.
                    if (assetPaths.write(withDelimit.last(), data)) {
                        val uri = assetPaths.getFile(withDelimit.last())
                        uri?.let {
                            // Once written, the audio file is also loaded into the sound player.
                            SupercellId.sharedServices.soundPlayer.loadSound(uri)
                        }
                        service.storeLocalHash(path, h0_2.a(data))
                    }
                } else if (withDelimit.contains("Video") && (withDelimit.size > 3)) {
                    if (service.supportPaths.write(withDelimit.last(), data)) {
                        service.storeLocalHash(path, h0_2.a(data))
                    }
                } else if (withDelimit.contains("Android") && (withDelimit.size > 3)) {
                    if (service.drawableLoader.store(withDelimit.last(), data)) {
                        service.storeLocalHash(path, h0_2.a(data))
                    }
                }
            } catch (ioException: IOException) {
                // The exception only stops this asset, and control still reaches the countdown
                // below.
                ioException.message
            }
        }

        // Counts down pending downloads; the last one reports completion
        if (--client.lastVersion <= 0) {
            // For example, if lastVersion is 1, this call takes it to 0, sets it to -1 and reports
            // completion once.
            client.lastVersion = -1

            onComplete(true)
        }
    }
}
