/*
 * Turns off touch-modal behaviour on the popup window it is given.
 */
package androidx.appcompat.widget;

import android.widget.PopupWindow;

public final class c3_2 {
    public static void a(PopupWindow popupWindow) {
        popupWindow.setTouchModal(false);
    }
}
