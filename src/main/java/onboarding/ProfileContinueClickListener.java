/*
 * Handles the avatar step's continue tap. It reads the avatar from the onboarding back stack, logs
 * an "Onboarding Avatar" click and disables continue via dialogOpen. It then saves the chosen
 * picture, taking currentImage over profileState. An Image or UnderReviewImage goes to setImage
 * and an Avatar to updateProfile. The resulting Deferred is handed to t0_2.w with
 * CancelPendingRequest and ProfileImageRejectHandler.
 */
package onboarding;

import android.view.View;

import androidx.core.widget.t0_2;

import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.model.IdProfile;
import com.sellerex.id.model.MyProfileImage;
import com.sellerex.id.ui.onboarding.OnboardingFlowFragment;
import com.sellerex.id.view.WidthAdjustingMultilineButton;

import analytics.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Deferred;

import app.friends3.ProfileStore;

public final class ProfileContinueClickListener implements View.OnClickListener {
    public final ProfilePageFragment fragment;

    public ProfileContinueClickListener(ProfilePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        SupercellId supercellId = SupercellId.INSTANCE;
        AnalyticsTracker analyticsTracker = supercellId.getSharedServices$supercellId_release().getAnalytics();
        OnboardingPagerFragment onboardingFlow = this.fragment.getOnboardingFlow();
        String currentAvatarImage = null;
        if (onboardingFlow != null) {
            // Any missing step in the chain (flow, back-stack entry or profile) leaves
            // currentAvatarImage null.
            OnboardingFlowFragment.BackStackEntry currentBackStackEntry = (OnboardingFlowFragment.BackStackEntry) t0_2.f(onboardingFlow);
            if (currentBackStackEntry != null) {
                IdProfile profile = currentBackStackEntry.getProfile();
                if (profile != null) {
                    currentAvatarImage = profile.getAvatarImage();
                }
            }
        }
        MyProfileImage.Avatar avatar = this.fragment.profileState;
        // A null profileState ends the click by throwing, before any tracking or request.
        if (avatar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profileState");
            throw null;
        }
        Intrinsics.areEqual(currentAvatarImage, avatar.getAvatarImage());
        AnalyticsTracker.trackEvent(analyticsTracker, "Onboarding Avatar", "click");
        ProfilePageFragment profilePageFragment = this.fragment;
        // dialogOpen is set before the button is updated, so the button reads the new value and is
        // disabled, blocking a second tap.
        profilePageFragment.dialogOpen = true;
        // The result is used without a null check, so the layout must contain
        // profile_continue_button.
        WidthAdjustingMultilineButton continueButton = (WidthAdjustingMultilineButton) profilePageFragment.findCachedViewById(R.id.profile_continue_button);
        continueButton.setEnabled(!profilePageFragment.dialogOpen);
        MyProfileImage currentImage = this.fragment.currentImage;
        // When currentImage is null, the avatar held in profileState is saved instead.
        if (currentImage == null) {
            currentImage = this.fragment.profileState;
            if (currentImage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("profileState");
                throw null;
            }
        }
        Deferred result = null;
        // Image and UnderReviewImage both pass their id and url to setImage. Only the last
        // argument differs: false for Image and true for UnderReviewImage.
        if ((currentImage instanceof MyProfileImage.Image)) {
            ProfileStore profileStore = supercellId.getSharedServices$supercellId_release().getProfile();
            result = profileStore.setImage(((MyProfileImage.Image) currentImage).getId(), ((MyProfileImage.Image) currentImage).getUrl(), false);
        } else if ((currentImage instanceof MyProfileImage.UnderReviewImage)) {
            ProfileStore profileStore = supercellId.getSharedServices$supercellId_release().getProfile();
            result = profileStore.setImage(((MyProfileImage.UnderReviewImage) currentImage).getId(), ((MyProfileImage.UnderReviewImage) currentImage).getUrl(), true);
        } else if ((currentImage instanceof MyProfileImage.Avatar)) {
            // Only the second argument, avatarImage, is set; the nulls leave the other fields
            // alone.
            result = ProfileStore.Companion.updateProfile(supercellId.getSharedServices$supercellId_release().getProfile(), null, ((MyProfileImage.Avatar) currentImage).getAvatarImage(), null, null);
        }
        // If currentImage is none of the three types, result stays null and no request is made,
        // while dialogOpen stays true.
        if (result != null) {
            t0_2.w(result, this.fragment, CancelPendingRequest.INSTANCE, ProfileImageRejectHandler.INSTANCE, null, 8);
        }
    }
}
