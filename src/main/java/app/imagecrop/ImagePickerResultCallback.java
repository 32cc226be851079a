/*
 * Handles the image picker's result for a ProfileImagePicker. On success it finds the image Uri
 * and posts a type 0 ActionRunnable that opens the crop screen; on any other result it deletes the
 * temporary file. On every path it then turns off the background-running flag and clears tempFile.
 */
package app.imagecrop;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.sellerex.id.SupercellId;

import java.io.File;

public final class ImagePickerResultCallback implements ActivityResultCallback<ActivityResult> {
    public final ProfileImagePicker fragment;

    public ImagePickerResultCallback(ProfileImagePicker fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        ActivityResult activityResult = result;
        ProfileImagePicker profileImagePicker = this.fragment;
        try {
            // -1 is Activity.RESULT_OK; cancellation and any other code go to the delete branch.
            if (activityResult.getResultCode() == -1) {
                Intent intent = activityResult.getData();
                Uri data = null;

                if (intent != null) {
                    data = intent.getData();
                }

                // With no Uri in the returned intent, the temporary file is used instead. If that
                // is missing too, the return still runs the finally block.
                if (data == null) {
                    File file = profileImagePicker.tempFile;

                    if (file != null) {
                        data = Uri.fromFile(file);
                    }

                    if (data == null) {
                        return;
                    }
                }

                // Posting defers navigation to a later pass of this thread's message loop instead
                // of running it inside the callback.
                new Handler().post(new ActionRunnable(0, profileImagePicker, data));
            } else {
                File file = profileImagePicker.tempFile;

                if (file != null) {
                    file.delete();
                }
            }
        } finally {
            SupercellId.INSTANCE.setRunInBackgroundEnabled$supercellId_release(false);
            profileImagePicker.tempFile = null;
        }
    }
}
