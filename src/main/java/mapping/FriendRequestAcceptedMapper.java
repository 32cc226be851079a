package mapping;

import android.content.Context;
import android.net.Uri;

/**
 * Turns a stored notification sound id into the sound's resource Uri.
 */
public final class FriendRequestAcceptedMapper {
    private FriendRequestAcceptedMapper() {
    }

    /**
     * Null for the id 0 (no sound chosen), else android.resource://<package>/<id>.
     */
    public static Uri resolveSoundUri(Context context, int soundId) {
        if (soundId == 0) {
            return null;
        }
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + soundId);
    }
}
