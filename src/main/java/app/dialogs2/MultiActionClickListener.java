/*
 * Dispatches clicks by action code to three kinds of target held as Object, casting each to the
 * type its code expects. Code 0 replaces the back stack with a single settings entry. Code 1
 * clears a pending account protection modification and closes its confirmation screen. Any other
 * code snoozes an invite-to-play notification. A code paired with the wrong target throws
 * ClassCastException at the cast.
 */
package app.dialogs2;

import android.view.View;

import com.sellerex.id.R;
import com.sellerex.id.SupercellId;

import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.ui.settings.SettingsFragment;
import com.sellerex.id.view.WidthAdjustingMultilineButton;

import app.notification.InviteToPlayNotification;
import lanrorex.LanroRexConfirmFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class MultiActionClickListener implements View.OnClickListener {

    public final int action;

    public final Object target;

    /**
     * The argument order is target then action, the reverse of the int-first listeners in this
     * package.
     */
    public MultiActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                HeadLoggedInFragment headLoggedInFragment = (HeadLoggedInFragment) this.target;
                int initialIndex = HeadLoggedInFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(headLoggedInFragment, "this$0");
                // The settings screen passes -1 to selectTab, while NavigationClickListener passes
                // -2 for messages.
                headLoggedInFragment.selectTab(-1);
                MainActivity activity = androidx.recyclerview.widget.x_2.h(headLoggedInFragment);
                // Without an activity, the click only changes the tab selection.
                if (activity != null) {
                    BackStack.Entry[] entries = new BackStack.Entry[1];
                    // If the first stack entry is already a settings entry, that entry is reused;
                    // otherwise a fresh SettingsFragment.BackStackEntry is made. Either way, the
                    // new stack holds exactly one entry.
                    BackStack.Entry firstEntry = CollectionsKt.firstOrNull(activity.getBackStackEntries());
                    if (firstEntry != null) {
                        BackStack.Entry entry = firstEntry instanceof SettingsFragment.BackStackEntry ? firstEntry : null;
                        if (entry != null) {
                            entries[0] = entry;
                            activity.setStack(entries);
                            return;
                        }
                    }
                    entries[0] = new SettingsFragment.BackStackEntry();
                    activity.setStack(entries);
                    return;
                }
                return;
            case 1:
                LanroRexConfirmFragment lanroRexConfirmFragment = (LanroRexConfirmFragment) this.target;
                int defaultFlags = LanroRexConfirmFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(lanroRexConfirmFragment, "this$0");
                ((WidthAdjustingMultilineButton) lanroRexConfirmFragment.findViewByIdCached(R.id.positive_button)).setEnabled(false);
                ((WidthAdjustingMultilineButton) lanroRexConfirmFragment.findViewByIdCached(R.id.negative_button)).setEnabled(false);
                // The pending modification is cleared before the activity check, so it is cleared
                // even when no activity is found.
                SupercellId.INSTANCE.clearPendingAccountProtectionModification$supercellId_release();
                MainActivity confirmActivity = androidx.recyclerview.widget.x_2.h(lanroRexConfirmFragment);
                if (confirmActivity != null) {
                    confirmActivity.popOrDismiss();
                    return;
                }
                return;
            default:
                // The snooze button: the notification is hidden, then the mute-invites dialog opens.
                InviteToPlayNotification notification = (InviteToPlayNotification) this.target;
                analytics.AnalyticsTracker.logEvent(SupercellId.INSTANCE, "Invite To Play Notification", "click", "Snooze");
                notification.getDialog().dismiss(notification);
                new invites.MuteInvitesDialog(notification.getDialog().getActivity()).show();
                return;
        }
    }
}
