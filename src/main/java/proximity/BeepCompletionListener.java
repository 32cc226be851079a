package proximity;

import android.media.MediaPlayer;

/**
 * Releases a beep's player once the sound has finished.
 */
public final class BeepCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mp) {
        mp.stop();
        mp.reset();
        mp.release();
    }
}
