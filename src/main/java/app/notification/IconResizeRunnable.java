/*
 * One runnable serves two unrelated delayed tasks, chosen by kind. Kind 0 treats target as a View
 * and sizes its iconView child from dp values scaled by TextDirections.density. Any other kind
 * casts target to RegisterEnterEmailFragment and calls its static onDelayedRun. The target must
 * match the kind, or the cast throws ClassCastException.
 */
package app.notification;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sellerex.id.R;
import app.profile.VideoMath;
import app.contracts.TextDirections;
import app.register2.RegisterEnterEmailFragment;

public final class IconResizeRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public IconResizeRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    // Resize the icon of the given view to 59 x 55 dp
                    View view = (View) target;
                    int iconView = R.id.iconView;
                    View icon = (ImageView) view.findViewById(iconView);
                    // When the view has no iconView child, nothing is changed.
                    if (icon != null) {
                        View sameIcon = (ImageView) view.findViewById(iconView);
                        ViewGroup.LayoutParams layoutParams;
                        if (sameIcon != null && (layoutParams = sameIcon.getLayoutParams()) != null) {
                            // Example: with a density of 3.0, width becomes 177 and height becomes
                            // 165 pixels, each value rounded through VideoMath.roundToInt.
                            layoutParams.width = VideoMath.roundToInt(59 * TextDirections.density);
                            layoutParams.height = VideoMath.roundToInt(55 * TextDirections.density);
                        } else {
                            layoutParams = null;
                        }
                        icon.setLayoutParams(layoutParams);
                    }
                    return;
                }
            default:
                RegisterEnterEmailFragment.onDelayedRun((RegisterEnterEmailFragment) target);
                return;
        }
    }
}
