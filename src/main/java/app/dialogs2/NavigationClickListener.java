/*
 * Dispatches clicks by action code to four kinds of target held as Object, each cast to the type
 * its code expects. Code 0 replaces the back stack with a single messages entry. Code 1 clears a
 * pending email change and closes the change-email screen. Code 2 forwards to
 * LanroRexConfirmFragment.lanroRex. Any other code opens the link of an invite-to-play
 * notification. A mismatched code and target throws ClassCastException at the cast.
 */
package app.dialogs2;

import android.view.View;

import com.sellerex.id.R;
import com.sellerex.id.SupercellId;

import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.ui.messages.MessagesFragment;
import com.sellerex.id.view.WidthAdjustingMultilineButton;

import app.account.flow.ChangeEmailEnterFragment;
import analytics.AnalyticsTracker;
import app.notification.InviteToPlayNotification;
import app.notification.NotificationDialog;
import lanrorex.LanroRexConfirmFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class NavigationClickListener implements View.OnClickListener {

    public final int action;

    public final Object target;

    public NavigationClickListener(Object target, int action) {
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
                // The messages screen passes -2 to selectTab, whereas MultiActionClickListener
                // passes -1 for settings.
                headLoggedInFragment.selectTab(-2);
                MainActivity activity = androidx.recyclerview.widget.x_2.h(headLoggedInFragment);
                // Without an activity, only the tab selection changes.
                if (activity != null) {
                    BackStack.Entry[] entries = new BackStack.Entry[1];
                    // An existing messages entry at the head of the stack is reused; otherwise a
                    // new one is created. The resulting stack always holds that single entry.
                    BackStack.Entry firstEntry = CollectionsKt.firstOrNull(activity.getBackStackEntries());
                    if (firstEntry != null) {
                        BackStack.Entry entry = firstEntry instanceof MessagesFragment.BackStackEntry ? firstEntry : null;
                        if (entry != null) {
                            entries[0] = entry;
                            activity.setStack(entries);
                            return;
                        }
                    }
                    entries[0] = new MessagesFragment.BackStackEntry();
                    activity.setStack(entries);
                    return;
                }
                return;
            case 1:
                ChangeEmailEnterFragment changeEmailEnterFragment = (ChangeEmailEnterFragment) this.target;
                int defaultIndex = ChangeEmailEnterFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(changeEmailEnterFragment, "this$0");
                ((WidthAdjustingMultilineButton) changeEmailEnterFragment.findCachedView(R.id.positive_button)).setEnabled(false);
                ((WidthAdjustingMultilineButton) changeEmailEnterFragment.findCachedView(R.id.negative_button)).setEnabled(false);
                // The pending email change is cleared before the activity check, so it is dropped
                // even if the screen cannot be closed here.
                SupercellId.INSTANCE.clearPendingEmailChange$supercellId_release();
                MainActivity emailActivity = androidx.recyclerview.widget.x_2.h(changeEmailEnterFragment);
                if (emailActivity != null) {
                    emailActivity.popOrDismiss();
                    return;
                }
                return;
            case 2:
                LanroRexConfirmFragment.lanroRex((LanroRexConfirmFragment) this.target);
                return;
            default:
                InviteToPlayNotification inviteToPlayNotification = (InviteToPlayNotification) this.target;
                Intrinsics.checkNotNullParameter(inviteToPlayNotification, "this$0");
                // With no link, the click does nothing: no event is tracked and the notification
                // stays.
                String link = inviteToPlayNotification.getInviteToPlay().getLink();
                if (link != null) {
                    AnalyticsTracker.trackEvent(SupercellId.INSTANCE, "Invite To Play Notification", "click");
                    NotificationDialog notificationDialog = inviteToPlayNotification.getDialog();
                    // The notification is dismissed first, then the link is passed together with
                    // the dialog's activity.
                    notificationDialog.dismiss(inviteToPlayNotification);
                    androidx.recyclerview.widget.x_2.x(notificationDialog.getActivity(), link);
                    return;
                }
                return;
        }
    }
}
