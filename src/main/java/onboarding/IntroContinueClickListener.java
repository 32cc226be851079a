/*
 * Moves the onboarding pager on from the intro page. The continue button is disabled first, so
 * further taps on it are ignored.
 */
package onboarding;

import android.view.View;

import com.sellerex.id.R;
import com.sellerex.id.view.WidthAdjustingMultilineButton;

public final class IntroContinueClickListener implements View.OnClickListener {
    public final IntroFragment fragment;

    public IntroContinueClickListener(IntroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        WidthAdjustingMultilineButton introContinueButton = (WidthAdjustingMultilineButton) fragment.findViewCached(R.id.intro_continue_button);
        if (introContinueButton != null) {
            introContinueButton.setEnabled(false);
        }
        OnboardingPagerFragment onboardingFlow = this.fragment.getOnboardingFlow();
        // With no onboarding flow, the button still ends up disabled and the page does not change.
        if (onboardingFlow != null) {
            onboardingFlow.nextPage();
        }
    }
}
