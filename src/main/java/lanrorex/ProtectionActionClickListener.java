/*
 * Click handler for three actions chosen by msg, using two untyped slots, first and second, whose
 * types depend on the case. msg 0 reports AccountProtectionAction.DEACTIVATE from a
 * ChangeAccountProtectionDialog. msg 1 opens the public profile of a friend row through a
 * GameAccountDelegate. Any other msg confirms a ConfirmDialog. The second constructor fixes msg at
 * 2 and stores the dialog in second and its view in first, the same slots the default case reads.
 */
package lanrorex;

import android.view.View;

import androidx.recyclerview.widget.x_2;

import analytics.AnalyticsTracker;
import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.model.IdSocialAccount;
import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.ui.publicprofile.PublicProfileFragment;
import com.sellerex.id.view.WidthAdjustingMultilineButton;
import dialog.ConfirmDialog;
import functions.BinaryFunction;
import kotlin.jvm.functions.Function1;
import app.game.FriendRow;
import app.game.GameAccountDelegate;
import kotlin.jvm.internal.Intrinsics;
import app.ui.Comparable;

import java.lang.ref.WeakReference;

public final class ProtectionActionClickListener implements View.OnClickListener {
    /**
     * Holds a View for msg 0 and the confirm case, and a GameAccountDelegate for msg 1.
     */
    public final Object first;
    public final int msg;
    /**
     * Holds a ChangeAccountProtectionDialog, a row item or a ConfirmDialog, depending on msg.
     */
    public final Object second;

    /**
     * Arguments are stored in the order msg, first, second; callers must pass the pair in the
     * order the chosen case casts it.
     */
    public ProtectionActionClickListener(int i, Object obj, Object obj2) {
        this.msg = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.msg;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                View view2 = (View) obj2;
                ChangeAccountProtectionDialog changeAccountProtectionDialog = (ChangeAccountProtectionDialog) obj;
                int i2 = ChangeAccountProtectionDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(view2, "$view");
                Intrinsics.checkNotNullParameter(changeAccountProtectionDialog, "this$0");
                AnalyticsTracker.trackEvent(SupercellId.INSTANCE, "Change Account Protection Dialog", "click");
                ((WidthAdjustingMultilineButton) view2.findViewById(R.id.deactivate_button)).setEnabled(false);
                BinaryFunction binaryFunction = changeAccountProtectionDialog.onActionSelected;
                if (binaryFunction != null) {
                    binaryFunction.invoke(changeAccountProtectionDialog, AccountProtectionAction.DEACTIVATE);
                }
                // The dialog is dismissed whether or not a callback was set.
                changeAccountProtectionDialog.dismiss();
                return;
            case 1:
                GameAccountDelegate gameAccountDelegate = (GameAccountDelegate) obj2;
                Comparable rowItem = (Comparable) obj;
                Intrinsics.checkNotNullParameter(gameAccountDelegate, "this$0");
                Intrinsics.checkNotNullParameter(rowItem, "$item");
                MainActivity resolveActivity = x_2.h(gameAccountDelegate.fragment);
                if (resolveActivity != null) {
                    // The row item is cast to FriendRow only after an activity has been found; a
                    // row of another type throws ClassCastException here.
                    FriendRow friendRow = (FriendRow) rowItem;
                    // The entry is built from the row's account id, wrapped as
                    // IdSocialAccount.Scid, plus its name, image and relationship; the other
                    // arguments are null, false and null.
                    PublicProfileFragment.BackStackEntry entry = new PublicProfileFragment.BackStackEntry(null,
                            new IdSocialAccount.Scid(friendRow.getAccountId()), friendRow.getName(), friendRow.getImage(),
                            friendRow.getRelationship(), false, null);
                    WeakReference<MainActivity> reference = MainActivity.activityRef;
                    resolveActivity.navigate(entry, null);
                    return;
                }
                return;
            default:
                ConfirmDialog confirmDialog = (ConfirmDialog) obj;
                View view3 = (View) obj2;
                int i3 = ConfirmDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
                ((WidthAdjustingMultilineButton) confirmDialog.findViewById(R.id.okButton)).setEnabled(false);
                ((WidthAdjustingMultilineButton) confirmDialog.findViewById(R.id.cancelButton)).setEnabled(false);
                Function1 unaryFunction = confirmDialog.onConfirm;
                if (unaryFunction != null) {
                    unaryFunction.invoke(confirmDialog);
                }
                // The view captured at construction is checked for null and then passed to
                // fadeOutAndDismiss, whether or not onConfirm was set.
                Intrinsics.checkNotNullExpressionValue(view3, "view");
                confirmDialog.fadeOutAndDismiss(view3);
                return;
        }
    }

    /**
     * Constructor for the confirm case: msg is fixed at 2, which only the default case handles.
     */
    public ProtectionActionClickListener(ConfirmDialog confirmDialog, View view) {
        this.msg = 2;
        this.second = confirmDialog;
        this.first = view;
    }
}
