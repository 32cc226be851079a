/*
 * On a touch release over the tab, plays the tab-switch sound and passes the tab's left and right
 * icons to c5_2.f. A down is consumed so that the release is delivered.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.c5_2;

import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.view.EdgeAntialiasingImageView;

import kotlin.jvm.internal.Intrinsics;

import sound.SoundEffect;

public final class TabSwitchTouchListener implements View.OnTouchListener {

    public final View view;

    public TabSwitchTouchListener(View view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View vv, MotionEvent event) {
        View v = this.view;
        Intrinsics.checkNotNullParameter(v, "$this_apply");
        boolean z;
        // Only ACTION_DOWN returns true, so the view keeps receiving the gesture; moves and
        // cancels return false and do nothing.
        switch (event.getAction()) {
            default:
                if(event.getAction() == 0)
                    z = true;
                else
                    z = false;
                break;

            // ACTION_UP: the sound plays before the icon lookup. Both icons are searched inside
            // the stored view, not vv, and the checks throw if either id is missing from that
            // layout.
            case 1: // '\001'
                EdgeAntialiasingImageView leftIcon;
                SupercellId.INSTANCE.getSharedServices$supercellId_release().getSoundPlayer().playSound(SoundEffect.TAB_SWITCH);
                leftIcon = (EdgeAntialiasingImageView)v.findViewById(R.id.tab_icon_left);
                Intrinsics.checkNotNullExpressionValue(leftIcon, "tab_icon_left");
                View vi = v.findViewById(R.id.tab_icon_right);
                Intrinsics.checkNotNullExpressionValue(vi, "tab_icon_right");
                // The right icon is found as a plain View and cast, so it must be an
                // EdgeAntialiasingImageView or the cast throws.
                c5_2.f(leftIcon, (EdgeAntialiasingImageView)vi);
                z = true;
                break;
        }
        return z;
    }
}
