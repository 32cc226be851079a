/*
 * Click handler shared by two screens and switched on kind. Kind 0 opens the account switcher
 * through ProfileSelectorAdapter, and any other kind dismisses an IntroPageFragment. The dismiss
 * path disables the page's OK and cancel buttons, clears the pending login on SupercellId, then
 * calls popOrDismiss on the MainActivity.
 */
package accountswitcher;

import android.view.View;

import androidx.recyclerview.widget.x_2;

import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.view.WidthAdjustingMultilineButton;

import kotlin.jvm.internal.Intrinsics;

import dorbevel.IntroPageFragment;

public final class ButtonClickListener implements View.OnClickListener {
    public final int kind; // 0 = ProfileSelectorAdapter target, otherwise IntroPageFragment target

    public final Object target;

    public ButtonClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ProfileSelectorAdapter.openAccountSwitcher((ProfileSelectorAdapter) target);
                return;
            default:
                // A non-zero kind with a target of another type throws ClassCastException here.
                IntroPageFragment introPageFragment = (IntroPageFragment) target;
                int currentIndex = IntroPageFragment.pageIndex;
                Intrinsics.checkNotNullParameter(introPageFragment, "this$0");
                ((WidthAdjustingMultilineButton) introPageFragment.findViewByIdCached(R.id.okButton)).setEnabled(false);
                ((WidthAdjustingMultilineButton) introPageFragment.findViewByIdCached(R.id.cancelButton)).setEnabled(false);

                SupercellId instance = SupercellId.INSTANCE;
                instance.clearPendingLogin$supercellId_release();

                MainActivity activity = x_2.h(introPageFragment);
                // By this point the buttons are already disabled and the pending login is cleared,
                // even if no activity is obtained and the page stays.
                if (activity == null) {
                    return;
                }
                activity.popOrDismiss();
        }
    }
}
