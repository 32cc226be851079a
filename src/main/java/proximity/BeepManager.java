/*
 * Plays a short bundled sound at low volume on the music stream. Each call creates a new
 * MediaPlayer with completion and error listeners attached, loads the raw resource into it, then
 * prepares it and starts playback.
 */
package proximity;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.google.zxing.client.android.R;

import java.io.IOException;

/**
 * Plays a beep sound.
 */
public final class BeepManager {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
    }

    public final Context appContext;
    public boolean playBeep = true;

    public BeepManager(Activity activity) {
        // Lets the activity's volume keys adjust the music stream, which is the stream the beep
        // plays on.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        appContext = activity.getApplicationContext();
    }

    public final void playBeep() {
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        mediaPlayer.setOnCompletionListener(new BeepCompletionListener());
        mediaPlayer.setOnErrorListener(new BeepErrorListener());

        try {
            AssetFileDescriptor file = appContext.getResources().openRawResourceFd(R.raw.zxing_beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            } finally {
                file.close();
            }
            // A volume of 0.1 on both channels is one tenth of the stream's current level.
            mediaPlayer.setVolume(0.1F, 0.1F);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException ioe) {
            // On an I/O failure playback never starts, so the player is released here; other
            // exceptions propagate to the caller.
            mediaPlayer.release();
        }
    }

}
