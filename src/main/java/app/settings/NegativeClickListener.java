/*
 * Handles the cancel button of the nickname edit dialog. It logs an analytics click and disables
 * the cancel button. It then reports DialogButton.NEGATIVE with a null nickname to the result
 * callback, if one is set, and closes the dialog with animation.
 */
package app.settings;

import android.view.View;

import analytics.AnalyticsTracker;
import app.dialogs2.DialogButton;

import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.view.WidthAdjustingMultilineButton;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class NegativeClickListener implements View.OnClickListener {

   public final EditNicknameDialogFragment fragment;

   public NegativeClickListener(EditNicknameDialogFragment editNicknameDialogFragment) {
      this.fragment = editNicknameDialogFragment;
   }

   @Override  // android.view.View.OnClickListener
   public final void onClick(View view) {
      int flag = EditNicknameDialogFragment.defaultValue;
      EditNicknameDialogFragment fragment = this.fragment;
      Intrinsics.checkNotNullParameter(fragment, "this$0");

      AnalyticsTracker.logEvent(SupercellId.INSTANCE, "Change nickname popup", "click");
      ((WidthAdjustingMultilineButton) fragment.findChildView(R.id.cancel_button)).setEnabled(false);
      // The cancel button is already disabled here, so a repeat tap during the exit animation
      // cannot report the result again. A null callback is skipped and the dialog still closes.
      Function3 callback = fragment.getResultCallback();
      if (callback != null) {
         callback.invoke(fragment, DialogButton.NEGATIVE, null);
      }
      fragment.dismissWithAnimation();
   }
}
