/*
 * When a touch arrives, clears focus from whichever view holds it in the FlowHeadFragment's
 * activity.
 */
package app.dialogs2;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

public final class FocusClearTouchListener implements View.OnTouchListener
{
    public final FlowHeadFragment owner;

    public FocusClearTouchListener(final FlowHeadFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        // getActivity is null when the fragment has no activity, and then nothing happens.
        final Activity activity = this.owner.getActivity();
        if (activity != null) {
            final View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
                currentFocus.clearFocus();
            }
        }
        // Returning false leaves the touch unconsumed, so normal touch handling still runs.
        return false;
    }
}
