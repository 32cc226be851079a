/*
 * Springs the view's scale on both axes back to 1 with damping ratio 0.5 and stiffness 500. The
 * ratio is below 1, so the scale overshoots and bounces before it settles.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

// Starts two spring animations on the view for its entry.
public final class SpringEntryTask implements Runnable {

    public final View view;

    public SpringEntryTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        View v1 = this.view;
        Intrinsics.checkNotNullParameter(v1, "$this_springEntry");
        // The spring starts from the view's current scale, so nothing moves if the scale is
        // already 1.
        SpringAnimation spring1 = new SpringAnimation(v1, DynamicAnimation.SCALE_X, 1F);
        SpringForce force1 = spring1.getSpring();
        force1.setDampingRatio(0.5F);
        force1.setStiffness(500F);
        spring1.start();
        // Y gets its own animation with a matching spring, so both axes stay in step when they
        // start from the same scale.
        SpringAnimation spring2 = new SpringAnimation(v1, DynamicAnimation.SCALE_Y, 1F);
        SpringForce force2 = spring2.getSpring();
        force2.setDampingRatio(0.5F);
        force2.setStiffness(500F);
        spring2.start();
    }
}
