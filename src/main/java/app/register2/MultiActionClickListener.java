/*
 * Click listener whose caseId picks one of two actions on its target. Case 0 expects a PIN-entry
 * fragment: it disables the OK and cancel buttons, clears the pending registration and asks the
 * owning MainActivity to pop or dismiss. Any other case expects a SubPageTabLayout: it plays the
 * tab-switch sound and marks the clicked view selected.
 */
package app.register2;

import android.view.View;

import androidx.recyclerview.widget.x_2;

import com.google.android.material.tabs.TabLayout;
import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.view.SubPageTabLayout;
import com.sellerex.id.view.WidthAdjustingMultilineButton;

import sound.SoundEffect;

public final class MultiActionClickListener implements View.OnClickListener {
    // Selects which action onClick() performs on the target.
    public final int caseId;
    public final Object target;

    public MultiActionClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // A target whose type does not match its caseId makes the cast throw ClassCastException.
        switch (this.caseId) {
            case 0:
                {
                    RegisterEnterPinFragment fragment = (RegisterEnterPinFragment) this.target;
                    ((WidthAdjustingMultilineButton) fragment.findCachedView(R.id.okButton)).setEnabled(false);
                    ((WidthAdjustingMultilineButton) fragment.findCachedView(R.id.cancelButton)).setEnabled(false);
                    SupercellId.INSTANCE.clearPendingRegistration$supercellId_release();
                    MainActivity activity = x_2.h(fragment);
                    // The activity lookup can yield null; then the pending registration is still
                    // cleared but nothing is closed.
                    if (activity != null) {
                        activity.popOrDismiss();
                    }
                    return;
                }
            default:
                {
                    TabLayout layout = (SubPageTabLayout) this.target;
                    // Only play the switch sound when there is more than one tab.
                    if (layout.getTabCount() > 1) {
                        SupercellId.INSTANCE.getSharedServices$supercellId_release().getSoundPlayer().playSound(SoundEffect.TAB_SWITCH);
                    }
                    // The clicked view is marked selected whether or not the sound played; for
                    // example, a layout with one tab plays no sound but still selects.
                    view.setSelected(true);
                    return;
                }
        }
    }
}
