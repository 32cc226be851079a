/*
 * On any touch, passes the overlay fragment's activity to x_2.i and then clears focus from
 * whichever view holds it, without consuming the touch.
 */
package app.dialogs2;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.x_2;

public final class KeyboardHideTouchListener implements View.OnTouchListener
{
    public final BaseOverlayFragment owner;

    public KeyboardHideTouchListener(final BaseOverlayFragment baseOverlayFragment) {
        this.owner = baseOverlayFragment;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        final BaseOverlayFragment owner = this.owner;
        final FragmentActivity activity = owner.getActivity();
        if (activity != null) {
            x_2.i(activity);
        }
        // The activity is fetched again instead of being reused. Each of the two steps is skipped
        // on its own when the fragment has no activity.
        final Activity currentActivity = owner.getActivity();
        if (currentActivity != null) {
            final View currentFocus = currentActivity.getCurrentFocus();
            if (currentFocus != null) {
                currentFocus.clearFocus();
            }
        }
        // Returning false lets the touched view and its parents handle the event as usual.
        return false;
    }
}
