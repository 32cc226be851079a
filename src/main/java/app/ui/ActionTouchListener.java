/*
 * Turns a touch release into a callback that carries the stored view and a fixed code. It claims
 * the down event so that the rest of the gesture is delivered to it.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ActionTouchListener implements View.OnTouchListener {

    public final Function2 listener;
    public final View view;
    /**
     * Fixed value passed to the listener, with the view, on every release.
     */
    public final int code;

    public ActionTouchListener(Function2 listener, View view, int code) {
        this.listener = listener;
        this.view = view;
        this.code = code;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Object v1 = this.view;
        Intrinsics.checkNotNullParameter(v1, "$view");
        boolean result;
        switch (event.getAction()) {

            // Only ACTION_DOWN (0) returns true, which makes Android send the later events of the
            // gesture, including the up; moves and cancels return false and do nothing.
            default:
                if(event.getAction() == 0){
                    result = true;
                } else {
                    result = false;
                }
                break;

            // ACTION_UP (1) calls the listener with the stored view rather than the touched v. A
            // null listener is skipped, but the event is still consumed.
            case 1: // '\001'
                View v1_1 = this.view;
                Function2 listener = this.listener;
                result = true;
                if(listener != null) {
                    listener.invoke(v1_1, code);
                }
                break;

        }


        return result;
    }
}
