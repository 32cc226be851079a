/*
 * Closes the nickname edit dialog with its exit animation. It neither logs analytics nor calls the
 * dialog's result callback.
 */
package app.settings;

import android.view.View;

import app.dialogs2.AnimatedDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {

   public final EditNicknameDialogFragment fragment;

   public DismissClickListener(EditNicknameDialogFragment editNicknameDialogFragment) {
      this.fragment = editNicknameDialogFragment;
   }

   @Override  // android.view.View.OnClickListener
   public final void onClick(View view) {
      int flag = EditNicknameDialogFragment.defaultValue;
      AnimatedDialogFragment fragment = this.fragment;
      // Throws if the fragment reference is null.
      Intrinsics.checkNotNullParameter(fragment, "this$0");

      fragment.dismissWithAnimation();
   }
}
