/*
 * Click handler for four fragment actions chosen by msg. msg 0 is the confirm step of the recovery
 * codes screen: it disables both buttons and checks that a recovery codes token exists and that
 * the saved checkbox is ticked. Only then does it copy the token into the details and move the
 * flow to its next page. msg 1 and 2 forward to static handlers on InGameInviteFriendsFragment and
 * ProfileFragment.
 */
package lanrorex;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.x_2;

import analytics.AnalyticsTracker;
import com.sellerex.id.IdLanroRexDetails;
import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.view.Checkbox;
import com.sellerex.id.view.WidthAdjustingMultilineButton;
import app.dialogs2.FlowFragment;
import app.friends2.InGameInviteFriendsFragment;
import app.profile.ProfileFragment;
import kotlin.jvm.internal.Intrinsics;
import app.settings.GeneralSettingsFragment;

import java.lang.ref.WeakReference;

/**
 * Same msg dispatch as the other listeners, but every target is held as a Fragment. Any msg other than
 * 0, 1 or 2 goes to the settings case.
 */
public final class ProtectionConfirmClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int msg;

    public ProtectionConfirmClickListener(int i, Fragment fragmentParent) {
        this.msg = i;
        this.fragment = fragmentParent;
    }

    @Override
    public final void onClick(View view) {
        int i = this.msg;
        Fragment fragmentParent = this.fragment;
        switch (i) {
            case 0:
                RecoveryCodesFragment recoveryCodesFragment = (RecoveryCodesFragment) fragmentParent;
                int i2 = RecoveryCodesFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(recoveryCodesFragment, "this$0");
                ((WidthAdjustingMultilineButton) recoveryCodesFragment.findView(R.id.positive_button)).setEnabled(false);
                ((WidthAdjustingMultilineButton) recoveryCodesFragment.findView(R.id.negative_button)).setEnabled(false);
                IdLanroRexDetails details = recoveryCodesFragment.getDetails();
                // Missing details and a null token are treated alike: both lead to the generic
                // error dialog.
                String str = details != null ? details.getRecoveryCodesToken() : null;
                if (str == null) {
                    MainActivity resolveActivity = x_2.h(recoveryCodesFragment);
                    if (resolveActivity != null) {
                        WeakReference<MainActivity> reference = MainActivity.activityRef;
                        resolveActivity.showErrorMessageDialog("generic", null);
                    }
                } else if (!((Checkbox) recoveryCodesFragment.findView(R.id.codesSavedCheckBox)).isChecked()) {
                    MainActivity resolveActivity2 = x_2.h(recoveryCodesFragment);
                    if (resolveActivity2 != null) {
                        WeakReference<MainActivity> reference = MainActivity.activityRef;
                        resolveActivity2.showErrorMessageDialog("enable_account_protection_confirmation_required", null);
                    }
                } else {
                    IdLanroRexDetails details2 = recoveryCodesFragment.getDetails();
                    // Details are read again, and a copy is stored with every field carried over
                    // except the fifth argument, which receives str; if the details are null,
                    // updateDetails receives null.
                    recoveryCodesFragment.updateDetails(details2 != null ? details2.copy(details2.getEmail(), details2.getEmailState(), details2.getEmailAuthenticationToken(), details2.getRecoveryCodes(), str, details2.getPhone(), details2.getPhoneState(), details2.getPhoneAuthenticationToken()) : null);
                    // nextPage runs only after updateDetails; when there is no flow fragment, the
                    // details are still updated but the flow does not advance.
                    FlowFragment flowFragment2 = recoveryCodesFragment.getFlowFragment();
                    if (flowFragment2 != null) {
                        flowFragment2.nextPage();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                InGameInviteFriendsFragment.onScanCodeClick((InGameInviteFriendsFragment) fragmentParent);
                return;
            case 2:
                ProfileFragment.openProfileImageEditor((ProfileFragment) fragmentParent);
                return;
            // Opens the terms-of-service address from the localization. When the key is absent
            // nothing happens, not even the analytics event.
            default:
                GeneralSettingsFragment generalSettingsFragment = (GeneralSettingsFragment) fragmentParent;
                int i3 = GeneralSettingsFragment.defaultValue;
                Intrinsics.checkNotNullParameter(generalSettingsFragment, "this$0");
                SupercellId supercellId = SupercellId.INSTANCE;
                // The localized text may be null, and that is the only condition checked before
                // the address is used.
                String url = supercellId.getSharedServices$supercellId_release().getLocalization().getText("account_settings_info_tos_url");
                if (url != null) {
                    AnalyticsTracker.trackEvent(supercellId.getSharedServices$supercellId_release().getAnalytics(), "Settings", "click");
                    MainActivity resolveActivity3 = x_2.h(generalSettingsFragment);
                    if (resolveActivity3 != null) {
                        // The activity and the address are handed to x_2.x; when no activity is
                        // found, the click has still been logged.
                        x_2.x(resolveActivity3, url);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
