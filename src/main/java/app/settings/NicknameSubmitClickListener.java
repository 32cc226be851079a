/*
 * Submits the nickname typed into the edit dialog. The trimmed text is compared with the nickname
 * passed in at construction, and an unchanged value makes the click do nothing, not even close the
 * dialog. A changed value is checked by ProfileConfig.validateName. An error is shown in an error
 * dialog and the edit dialog stays open. A valid name disables the continue button, goes to the
 * result callback as POSITIVE and closes the dialog.
 */
package app.settings;

import android.view.View;
import android.widget.EditText;

import api.ErrorCodeException;

import analytics.AnalyticsTracker;
import app.dialogs2.DialogButton;
import app.ui.ProfileConfig;

import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.view.WidthAdjustingMultilineButton;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

import kotlin.text.StringsKt;

public final class NicknameSubmitClickListener implements View.OnClickListener {

   public final EditNicknameDialogFragment fragment;
   public final String originalNickname;

   public NicknameSubmitClickListener(EditNicknameDialogFragment editNicknameDialogFragment, String originalNickname) {
      this.fragment = editNicknameDialogFragment;
      this.originalNickname = originalNickname;
   }


   @Override  // android.view.View.OnClickListener
   public final void onClick(View view) {
      int flag = EditNicknameDialogFragment.defaultValue;
      EditNicknameDialogFragment fragment = this.fragment;
      Intrinsics.checkNotNullParameter(fragment, "this$0");

      // Trimming means " Sam " against an original "Sam" counts as unchanged and is ignored.
      String nickname = StringsKt.trim(((EditText) fragment.findChildView(R.id.nickname_edit_text)).getText().toString()).toString();
      if (!Intrinsics.areEqual(nickname, originalNickname)) {
         AnalyticsTracker.logEvent(SupercellId.INSTANCE, "Change nickname popup", "click");
         ErrorCodeException error = ProfileConfig.INSTANCE.validateName(nickname);
         if (error != null) {
            MainActivity activity = androidx.recyclerview.widget.x_2.h(fragment);
            // Without an activity the validation error is dropped silently and the dialog stays
            // open.
            if (activity != null) {
               WeakReference<MainActivity> weakReference = MainActivity.activityRef;
               activity.showErrorDialog(error, null);
               return;
            }
            return;
         }
         ((WidthAdjustingMultilineButton) fragment.findChildView(R.id.continue_button)).setEnabled(false);
         // The continue button was disabled just before this, so a double tap cannot submit the
         // same nickname twice.
         Function3 callback = fragment.getResultCallback();
         if (callback != null) {
            callback.invoke(fragment, DialogButton.POSITIVE, nickname);
         }
         fragment.dismissWithAnimation();
      }
   }
}
