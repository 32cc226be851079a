/*
 * Animates press feedback on a view and keeps a shared pressed flag in step with the gesture. A
 * down sets the flag and starts the pressed animation. An up or cancel clears it and restores the
 * view. A move outside the view's bounds, widened by slop, clears and restores only once. The flag
 * is a Kotlin BooleanRef, so whoever created the listener sees the same state. onTouch always
 * returns false, so the view's own click handling still gets every event.
 */
package app.ui;

import android.animation.TimeInterpolator;
import android.view.MotionEvent;
import android.view.View;

import app.motion.Easings;

import kotlin.jvm.internal.Intrinsics;

// Style 0 shrinks the view while pressed, style 1 fades it.
public final class PressFeedbackListener implements View.OnTouchListener {

    /**
     * True from a down until the gesture ends or strays outside; moves check it so the restore
     * animation does not repeat on every move.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef pressed;

    public final int style;

    /**
     * Extra pixels around the view that the finger may stray before the press is dropped, measured
     * in view-local coordinates.
     */
    public final int slop;

    public PressFeedbackListener(kotlin.jvm.internal.Ref.BooleanRef pressed, int style, int slop) {
        this.pressed = pressed;
        this.style = style;
        this.slop = slop;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        kotlin.jvm.internal.Ref.BooleanRef pressed = this.pressed;
        Intrinsics.checkNotNullParameter(pressed, "$pressed");
        int i1 = event.getAction();
        int i2 = this.style;
        switch (i1) {
            default:
                break;

            // ACTION_DOWN: style 0 scales to 95% over 180 ms and style 1 drops to half alpha over
            // 100 ms; any other style only sets the flag.
            case 0: // '\0'
                pressed.element = true;
                if(i2 != 0) {
                    if(i2 == 1)
                        v.animate().alpha(0.5F).setInterpolator((TimeInterpolator) Easings.easeOut).setDuration(100L).start();
                } else {
                    v.animate().scaleX(0.95F).scaleY(0.95F).setInterpolator((TimeInterpolator) Easings.easeInOutSoft).setDuration(180L).start();
                }
                break;

            // ACTION_UP and ACTION_CANCEL both restore the view; style 0 springs back with an
            // overshoot over 120 ms.
            case 1: // '\001'
            case 3: // '\003'
                pressed.element = false;
                if(i2 != 0) {
                    if(i2 == 1)
                        v.animate().alpha(1.0F).setInterpolator((TimeInterpolator) Easings.easeOut).setDuration(100L).start();
                } else {
                    v.animate().scaleX(1.0F).scaleY(1.0F).setInterpolator((TimeInterpolator) Easings.overshoot).setDuration(120L).start();
                }
                break;

            // ACTION_MOVE is acted on only while still pressed.
            case 2: // '\002'
                if(pressed.element) {
                    Intrinsics.checkNotNullExpressionValue(v, "v");
                    float f = event.getX();
                    float f1 = event.getY();
                    int k = this.slop;
                    float f2 = -k;
                    boolean flag;
                    // getX and getY are relative to the view, so the inside area runs from -slop
                    // up to width+slop, exclusive. Example: width 100 and slop 8 keep x inside
                    // [-8, 108).
                    if(f < f2 || f1 < f2 || f >= (v.getRight() - v.getLeft()) + k || f1 >= (v.getBottom() - v.getTop()) + k)
                        flag = false;
                    else
                        flag = true;
                    // Leaving clears the flag, so later moves skip this check and the restore runs
                    // once.
                    if(!flag) {
                        pressed.element = false;
                        if(i2 != 0) {
                            if(i2 == 1)
                                v.animate().alpha(1.0F).setInterpolator((TimeInterpolator) Easings.easeOut).setDuration(100L).start();
                        } else {
                            v.animate().scaleX(1.0F).scaleY(1.0F).setInterpolator((TimeInterpolator) Easings.overshoot).setDuration(120L).start();
                        }
                    }
                }
                break;
        }
        // Returning false leaves the event to the view's other handlers.
        return false;
    }
}
