/*
 * Plays short UI sound effects through a single-stream SoundPool. loadSound maps a file to a
 * SoundEffect by its base name, loads it once and records the pool's sample id in loadedSounds.
 * playSound looks that id up and plays it, silently skipping effects that were never loaded. Both
 * methods return early when sound effects are off in config, and both access loadedSounds under a
 * lock on this instance.
 */
package sound

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import com.sellerex.id.SupercellId
import java.io.File

class SoundPlayer {

    internal var soundPool: SoundPool
    /**
     * Maps each effect to the non-zero sample id from SoundPool.load; a missing entry means the
     * effect is not loaded.
     */
    internal val loadedSounds = mutableMapOf<SoundEffect, Int>()

    companion object {

        internal fun createSoundPool(): SoundPool {
            // On API 21 and later, the builder tags the audio as game sonification. With one max
            // stream, starting a sound while another plays may stop the earlier one.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val attributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .build()

                SoundPool.Builder()
                    .setMaxStreams(1)
                    .setAudioAttributes(attributes)
                    .build()
            } else {
                // Older devices use the constructor with one stream, the music stream type and
                // source quality 0.
                SoundPool(1, AudioManager.STREAM_MUSIC, 0)
            }
        }
    }

    init {
        soundPool = createSoundPool()
    }

    fun playSound(sound: SoundEffect) {
        if (!SupercellId.sharedServices.config.sfxEnabled) return
        synchronized(this) {
            val soundPointer = loadedSounds[sound] ?: return
            // Left and right volume 0.25, priority 1, loop 0 (play once) and rate 1 (normal
            // speed).
            soundPool.play(soundPointer, 0.25f, 0.25f, 1, 0, 1f)
        }
    }

    fun loadSound(file: File) {
        // Because of this check, files offered while effects are off are never loaded. Enabling
        // effects later finds nothing to play until loadSound runs again.
        if (!SupercellId.sharedServices.config.sfxEnabled) return

        // Match the file name without its extension against the known effects
        val sound = SoundEffect.ALL.firstOrNull { it ->
            val helper = file.name
            // Only the last dot is cut: "cancel_btn_01.ogg" gives "cancel_btn_01", which matches
            // CANCEL_BUTTON_01, while "a.b.ogg" gives "a.b" and a name with no dot is compared
            // whole.
            val precursor = helper.lastIndexOf(".")
            val finalHelper =  if (precursor != -1) helper.substring(0, precursor) else helper

            finalHelper == it.resourceName
        } ?: return

        synchronized (this) {
            // A later file for an already loaded effect is ignored, so the first successful load
            // wins.
            if (loadedSounds[sound] == null) {
                val soundPointer = soundPool.load(file.absolutePath, 1)
                // SoundPool.load returns 0 on failure; the effect then stays unrecorded, so a
                // later call can try again.
                if (soundPointer == 0) return

                loadedSounds[sound] = soundPointer
            }
        }
    }
}
