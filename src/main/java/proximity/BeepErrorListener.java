package proximity;

import android.media.MediaPlayer;
import android.util.Log;

/**
 * Logs a failed beep and releases its player; the error counts as handled.
 */
public final class BeepErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        Log.w("BeepManager", "Failed to beep " + what + ", " + extra);
        mp.stop();
        mp.reset();
        mp.release();
        return true;
    }
}
