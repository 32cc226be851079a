/*
 * Closes a CustomDialogFragment when its button is tapped. The button is disabled first, then the
 * optional onDismissCallback runs, and finally the dialog is dismissed with animation.
 */
package app.dialogs2;

import android.view.View;

import com.sellerex.id.R;
import com.sellerex.id.view.WidthAdjustingMultilineButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener2 implements View.OnClickListener {

    public final CustomDialogFragment owner;

    public ButtonClickListener2(CustomDialogFragment customDialogFragment) {
        this.owner = customDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        CustomDialogFragment customDialogFragment = this.owner;
        Intrinsics.checkNotNullParameter(customDialogFragment, "this$0");
        ((WidthAdjustingMultilineButton) customDialogFragment.findViewCached(R.id.button)).setEnabled(false);
        Function0<?> function0 = customDialogFragment.onDismissCallback;
        if (function0 != null) {
            function0.invoke();
        }
        customDialogFragment.dismissWithAnimation();
    }
}
