/*
 * Runs one of two fragment handlers, chosen by the action code fixed at construction. The target
 * must be the fragment type that its branch casts to, or onClick throws ClassCastException. For
 * non-zero codes the button sound always plays, and the generic error dialog appears only when an
 * activity is found.
 */
package app.settings;

import android.view.View;

import app.dialogs2.TabFragment;
import app.register.DorbeVelRegisterIntroFragment;

import com.sellerex.id.SupercellId;
import com.sellerex.id.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import sound.SoundEffect;

/**
 * Shared click handler. Action 0 forwards to onTutorialClick; any other value treats the target as
 * a DorbeVelRegisterIntroFragment.
 */
public final class ActionClickListener implements View.OnClickListener {

   public final int action;
   public final TabFragment target;

   public ActionClickListener(TabFragment tabFragment, int action) {
      this.action = action;
      this.target = tabFragment;
   }

   @Override  // android.view.View.OnClickListener
   public final void onClick(View view) {
      TabFragment target = this.target;
      switch (action) {
         case 0:
            GeneralSettingsFragment.onTutorialClick((GeneralSettingsFragment) target);
            break;
         default:
            DorbeVelRegisterIntroFragment fragment = (DorbeVelRegisterIntroFragment) target;
            int flag = DorbeVelRegisterIntroFragment.flag;
            Intrinsics.checkNotNullParameter(fragment, "this$0");

            // The sound plays before the activity lookup, so it is heard even when no dialog can
            // be shown.
            SupercellId.INSTANCE.getSharedServices$supercellId_release().getSoundPlayer().playSound(SoundEffect.BUTTON_01);
            MainActivity activity = androidx.recyclerview.widget.x_2.h(fragment);
            if (activity != null) {
               MainActivity.showGenericErrorDialog(activity);
               break;
            }
      }
   }
}
