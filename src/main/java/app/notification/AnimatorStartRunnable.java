/*
 * Builds and starts a 300 ms ease-out animator that runs a float from 0.0 to 0.4. Each frame goes
 * to a FadeUpdateListener bound to the donation dialog.
 */
package app.notification;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

import app.motion.Easings;

public final class AnimatorStartRunnable implements Runnable {
    public final DonationReceivedDialog dialog;

    public AnimatorStartRunnable(DonationReceivedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        DonationReceivedDialog dialog = this.dialog;
        // A new animator is created on each run, so posting this runnable twice starts two
        // separate fades.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 0.4F);
        animator.setDuration(300L);
        animator.setInterpolator((TimeInterpolator) Easings.INSTANCE.getEaseOut());
        animator.addUpdateListener(new FadeUpdateListener(dialog));
        animator.start();
    }
}
