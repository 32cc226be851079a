/*
 * Runs one of two deferred actions, chosen by type, with target and data cast to whatever that
 * branch needs. Type 0 opens the profile image crop screen for a picked image Uri. Every other
 * type adds an activity to an ActivityFramesTracker.
 */
package app.imagecrop;

import android.app.Activity;
import android.net.Uri;

import androidx.recyclerview.widget.x_2;

import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.ui.customprofileimage.ProfileImageCropFragment;

import java.lang.ref.WeakReference;

public final class ActionRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object data;

    public ActionRunnable(int type, Object target, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {
        int actionType = this.type;
        Object payload = this.data;
        Object owner = this.target;
        // If owner or payload does not match the casts of the chosen branch, a ClassCastException
        // is thrown when the runnable runs, not when it is constructed.
        switch (actionType) {
            case 0:
                ProfileImagePicker profileImagePicker = (ProfileImagePicker) owner;
                Uri uri = (Uri) payload;
                MainActivity mainActivity = x_2.h(profileImagePicker.fragment);
                // When x_2.h returns null, the picked Uri is dropped without navigating.
                if (mainActivity != null) {
                    ProfileImageCropFragment.BackStackEntry backStackEntryModel =
                        new ProfileImageCropFragment.BackStackEntry(uri);
                    mainActivity.navigate(backStackEntryModel, null);
                }
                return;
            default:
                io.sentry.android.core.ActivityFramesTracker sentryCallback = (io.sentry.android.core.ActivityFramesTracker) owner;
                Activity activity = (Activity) payload;
                sentryCallback.addActivity(activity);
        }
    }
}
