package app.account.flow;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.x_2;

import app.dialogs2.TabFragment;
import app.settings.GeneralSettingsFragment;
import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Routes a click to one of two handlers. Action 0 expects a ChangeEmailCompleteFragment and any other
 * value a GeneralSettingsFragment. The fragment is cast only at click time, so a mismatched pair
 * throws ClassCastException then.
 */
public final class ProfileClickListener implements View.OnClickListener {
    // Selects which of the handlers in onClick runs.
    public final int action;
    public final TabFragment fragment;

    public ProfileClickListener(TabFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        TabFragment fragment = this.fragment;
        switch (action) {
            case 0:
                {
                    ChangeEmailCompleteFragment screen = (ChangeEmailCompleteFragment) fragment;
                    int defaultCode = ChangeEmailCompleteFragment.defaultCode;
                    Intrinsics.checkNotNullParameter(screen, "this$0");
                    MainActivity activity = x_2.h(screen);
                    // With no activity nothing happens, so the button stays enabled and the click
                    // can be repeated.
                    if (activity != null) {
                        ((Button) activity.findViewCached(R.id.positive_button)).setEnabled(false);
                        SupercellId.INSTANCE.enterProfileState$supercellId_release(activity);
                    }
                    return;
                }
            default:
                GeneralSettingsFragment.onChangeNameClick((GeneralSettingsFragment) fragment);
                return;
        }
    }
}
