/*
 * Handles clicks for two screens, with the type given at construction choosing the fragment cast
 * and the action. Each branch first records an analytics click event from the shared services. It
 * then acts through the MainActivity that x_2.h returns for the fragment, and does nothing more
 * when that is null.
 */
package app.imagecrop;

import android.view.View;

import app.dialogs2.AnimatedFragment;

import analytics.AnalyticsTracker;

import com.sellerex.id.SupercellId;
import com.sellerex.id.ui.MainActivity;

import androidx.recyclerview.widget.x_2;

import navigation.IntroNavigator;

import tutorial.TutorialNavigationFragment;

public final class ClickActionListener implements View.OnClickListener {
    public final int type;
    public final AnimatedFragment fragment;

    public ClickActionListener(AnimatedFragment animatedFragment, int type) {
        this.type = type;
        this.fragment = animatedFragment;
    }

    @Override
    public final void onClick(View view) {
        AnimatedFragment animatedFragment;

        switch (this.type) {
            case 0: {
                // Type 0 needs a CropFragment. After logging the "Profile Picture Crop" click it
                // pops or dismisses the current screen.
                animatedFragment = (CropFragment) this.fragment;
                AnalyticsTracker.trackEvent(SupercellId.INSTANCE.getSharedServices$supercellId_release().getAnalytics(),
                        "Profile Picture Crop", "click");
                MainActivity mainActivity = x_2.h(animatedFragment);
                if (mainActivity != null) {
                    mainActivity.popOrDismiss();
                }
                return;
            }
            default: {
                // Any other type needs a TutorialNavigationFragment, or the cast throws
                // ClassCastException on the first click. It logs an "Intro" click and finishes the
                // tutorial.
                animatedFragment = (TutorialNavigationFragment) this.fragment;
                AnalyticsTracker.trackEvent(SupercellId.INSTANCE.getSharedServices$supercellId_release().getAnalytics(), "Intro",
                        "click");
                MainActivity mainActivity = x_2.h(animatedFragment);
                if (mainActivity != null) {
                    IntroNavigator.finishTutorial(mainActivity);
                    return;
                }
                return;
            }
        }
    }
}
