/*
 * Routes a click to a target whose type depends on the action code. Codes 0 and 1 close an
 * email-change or account-protection dialog with its dismiss animation. Any other code opens a
 * game's deep link and records an analytics event. Because the target is held as Object, every
 * branch casts it before use.
 */
package app.account.flow;

import android.view.View;

import androidx.recyclerview.widget.x_2;

import analytics.AnalyticsTracker;
import app.dialogs2.AnimatedDialogFragment;
import lanrorex.ChangeAccountProtectionDialog;
import app.friends4.Game;
import app.game.GameAccountDelegate;
import com.sellerex.id.SupercellId;
import com.sellerex.id.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GameClickListener implements View.OnClickListener {
    // Selects which of the handlers in onClick runs.
    public final int action;
    /**
     * The target must be a ChangeEmailDialogFragment for action 0, a ChangeAccountProtectionDialog
     * for 1, and a GameAccountDelegate for any other value.
     */
    public final Object target;

    public GameClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                {
                    AnimatedDialogFragment dialog = (ChangeEmailDialogFragment) target;
                    int defaultFlags = ChangeEmailDialogFragment.defaultFlags;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    dialog.dismissWithAnimation();
                    return;
                }
            case 1:
                {
                    AnimatedDialogFragment dialog = (ChangeAccountProtectionDialog) target;
                    int defaultId = ChangeAccountProtectionDialog.DEFAULT_ID;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    dialog.dismissWithAnimation();
                    return;
                }
            default:
                {
                    GameAccountDelegate delegate = (GameAccountDelegate) target;
                    Intrinsics.checkNotNullParameter(delegate, "this$0");
                    // The activity is looked up from the delegate's fragment, while the game comes
                    // from the delegate's model.
                    MainActivity activity = x_2.h(delegate.fragment);
                    Game game = delegate.model;
                    // The deep link is opened only when an activity is found, but the analytics
                    // event below is sent either way.
                    if (activity != null) {
                        x_2.x(activity, game.getSystem().getDeepLink());
                    }
                    // The event name is built from the game system's name. For example, a system
                    // named Alpha gives "Game Alpha" with the action "click".
                    AnalyticsTracker.trackEvent(SupercellId.INSTANCE.getSharedServices$supercellId_release().getAnalytics(), "Game " + game.getSystem().getName(),
                            "click");
                    return;
                }
        }
    }
}
