/*
 * Runs one of two fragment handlers, chosen by the action code fixed at construction. The target
 * must be the type its branch casts to, or the cast throws ClassCastException.
 */
package app.settings;

import android.view.View;

import app.dialogs2.TabFragment;
import dorbevel.DorbeVelLoginConfirmFragment;

import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.view.WidthAdjustingMultilineButton;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click handler. Action 0 forwards to onFaqClick; any other value handles OK on a
 * DorbeVelLoginConfirmFragment.
 */
public final class OkCancelClickListener implements View.OnClickListener {

   public final int action;
   public final TabFragment target;

   public OkCancelClickListener(TabFragment tabFragment, int action) {
      this.action = action;
      this.target = tabFragment;
   }

   @Override  // android.view.View.OnClickListener
   public final void onClick(View view) {
      TabFragment target = this.target;
      switch (action) {
         case 0:
            GeneralSettingsFragment.onFaqClick((GeneralSettingsFragment) target);
            break;
         default:
            // OK and Cancel are both disabled first, so neither can fire again while the screen
            // closes.
            DorbeVelLoginConfirmFragment fragment = (DorbeVelLoginConfirmFragment) target;
            int DEFAULT_VALUE = DorbeVelLoginConfirmFragment.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(fragment, "this$0");

            ((WidthAdjustingMultilineButton) fragment.getCachedView(R.id.okButton)).setEnabled(false);
            ((WidthAdjustingMultilineButton) fragment.getCachedView(R.id.cancelButton)).setEnabled(false);
            // The pending login is cleared even when no activity is found; in that case the screen
            // stays open with both buttons disabled.
            SupercellId.INSTANCE.clearPendingLogin$supercellId_release();
            MainActivity activity = androidx.recyclerview.widget.x_2.h(fragment);
            if (activity != null) {
               activity.popOrDismiss();
               break;
            }
      }
   }
}
