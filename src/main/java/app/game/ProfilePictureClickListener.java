/*
 * One listener class serves two screens, chosen by kind. Kind 0 treats owner as a
 * GameAccountDelegate, and any other kind treats owner as a ProfileImageEditorFragment2, so owner
 * must match kind or the cast fails. The game branch records a click named after the game and
 * passes the system's deep link to the activity helper. The editor branch records a click, resets
 * the image to the default and leaves the screen.
 */
package app.game;

import android.view.View;

import analytics.AnalyticsTracker;

import androidx.recyclerview.widget.x_2;

import app.profile.image.ProfileImageEditorFragment2;

import com.sellerex.id.SupercellId;
import com.sellerex.id.model.MyProfileImage;
import com.sellerex.id.ui.MainActivity;

public final class ProfilePictureClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                GameAccountDelegate gameAccountDelegate = (GameAccountDelegate) this.owner;
                SupercellId companion = SupercellId.INSTANCE;
                AnalyticsTracker tracker = companion.getSharedServices$supercellId_release().getAnalytics();
                AnalyticsTracker.trackEvent(tracker, "Game " + gameAccountDelegate.model.getSystem().getDisplayName(), "click");
                // The game is opened through its deep link, from the screen's activity when there
                // is one.
                MainActivity launchActivity = x_2.h(gameAccountDelegate.getFragment());
                if (launchActivity != null) x_2.x(launchActivity, gameAccountDelegate.model.getSystem().getDeepLink());
                return;
            default:
                ProfileImageEditorFragment2 profileImageEditorFragment2 = (ProfileImageEditorFragment2) this.owner;
                AnalyticsTracker tracker2 = SupercellId.INSTANCE.getSharedServices$supercellId_release().getAnalytics();
                MyProfileImage myProfileImage = profileImageEditorFragment2.getCurrentImage();
                if (myProfileImage != null) {
                    // the comparison result is not used
                    myProfileImage.equals(profileImageEditorFragment2.getInitialImage());
                }
                AnalyticsTracker.trackEvent(tracker2, "Profile Picture Editor", "click");
                // The reset runs before the activity lookup, so it takes effect even when no
                // MainActivity is found and the editor stays open.
                profileImageEditorFragment2.resetToDefaultImage();
                MainActivity mainActivity = x_2.h(profileImageEditorFragment2);
                if (mainActivity != null) {
                    // popOrDismiss leaves the editor. Without an activity, the click ends after
                    // the reset.
                    mainActivity.popOrDismiss();
                    return;
                }
                return;
        }
    }

    /**
     * Arguments come as owner then kind. Kind 0 selects the game branch, and every other value
     * selects the editor branch.
     */
    public ProfilePictureClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
