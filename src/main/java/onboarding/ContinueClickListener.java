/*
 * Handles the nickname step's continue tap. A stored validation error is shown in an error dialog.
 * A nickname equal to lastNickname shows the "invalid_ingame_profile_name" message. Otherwise the
 * fragment is marked busy and a profile update carrying the new nickname is passed to t0_2.w,
 * together with the fragment, ShowMessageHandler and ShowErrorHandler.
 */
package onboarding;

import android.view.View;

import androidx.core.widget.t0_2;
import androidx.recyclerview.widget.x_2;

import com.sellerex.id.SupercellId;
import com.sellerex.id.ui.MainActivity;

import api.ErrorCodeException;

import kotlin.jvm.internal.Intrinsics;

import app.friends3.ProfileStore;

import java.lang.ref.WeakReference;

public final class ContinueClickListener implements View.OnClickListener {
    public final NicknameFragment fragment;

    public ContinueClickListener(NicknameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ErrorCodeException errorCode = this.fragment.validationResult;
        MainActivity fragActivity;
        WeakReference<MainActivity> activityRef;
        // Both early returns skip isBusy and updateContinueButton, so no request starts and the
        // button is not refreshed.
        if (errorCode != null) {
            // When x_2.h gives no activity, no dialog appears, but the click still ends here.
            fragActivity = x_2.h(this.fragment);
            if (fragActivity != null) {
                activityRef = MainActivity.activityRef;
                fragActivity.showErrorDialog(errorCode, null);
            }
            return;
        }
        NicknameFragment nicknameFragment = this.fragment;
        // areEqual treats two nulls as equal, so a null nickname matching a null lastNickname is
        // rejected too.
        if (Intrinsics.areEqual(nicknameFragment.nickname, nicknameFragment.lastNickname)) {
            fragActivity = x_2.h(this.fragment);
            if (fragActivity != null) {
                activityRef = MainActivity.activityRef;
                fragActivity.showErrorMessageDialog("invalid_ingame_profile_name", null);
            }
            return;
        }
        // isBusy is set first so that updateContinueButton sees the busy state while the update is
        // in progress.
        this.fragment.isBusy = true;
        this.fragment.updateContinueButton();
        // Only the first argument, nickname, is set; the three nulls leave the other fields alone.
        t0_2.w(ProfileStore.Companion.updateProfile(SupercellId.INSTANCE.getSharedServices$supercellId_release().getProfile(), this.fragment.nickname, null, null, null), this.fragment, ShowMessageHandler.INSTANCE, ShowErrorHandler.INSTANCE, null, 8);
    }
}
