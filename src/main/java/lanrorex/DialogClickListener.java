/*
 * Click handler that picks one of two actions by type: 0 backs out of an EnterPhoneNumberFragment,
 * and any other value opens the login flow through a ProfileSelectorAdapter. The target is cast in
 * onClick, so it must match the type given at construction.
 */
package lanrorex;

import android.view.View;

import androidx.recyclerview.widget.x_2;

import accountswitcher.ProfileSelectorAdapter;
import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.view.WidthAdjustingMultilineButton;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public DialogClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                EnterPhoneNumberFragment enterPhoneNumberFragment = (EnterPhoneNumberFragment) obj;
                int i2 = EnterPhoneNumberFragment.DEFAULT_PAGE_ID;
                Intrinsics.checkNotNullParameter(enterPhoneNumberFragment, "this$0");
                ((WidthAdjustingMultilineButton) enterPhoneNumberFragment.findViewByIdCached(R.id.positive_button)).setEnabled(false);
                ((WidthAdjustingMultilineButton) enterPhoneNumberFragment.findViewByIdCached(R.id.negative_button)).setEnabled(false);
                // Both buttons are disabled first, then the pending account protection change is
                // cleared, and only then is the screen popped; if x_2.h yields null, the change is
                // still cleared but the screen stays with its buttons disabled.
                SupercellId.INSTANCE.clearPendingAccountProtectionModification$supercellId_release();
                MainActivity resolveActivity = x_2.h(enterPhoneNumberFragment);
                if (resolveActivity != null) {
                    resolveActivity.popOrDismiss();
                    return;
                }
                return;
            default:
                ProfileSelectorAdapter.openLoginFlow((ProfileSelectorAdapter) obj);
                return;
        }
    }
}
