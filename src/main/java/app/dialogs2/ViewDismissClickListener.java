/*
 * On any click, calls dismiss on the global INSTANCE singleton, the same action as
 * DismissClickListener, while holding an AnimatedTransitionFragment as owner.
 */
package app.dialogs2;

import android.view.View;

import com.sellerex.id.SupercellId;

public final class ViewDismissClickListener implements View.OnClickListener
{
    public final AnimatedTransitionFragment owner;

    public ViewDismissClickListener(final AnimatedTransitionFragment animatedTransitionFragment) {
        this.owner = animatedTransitionFragment;
    }

    @Override
    public final void onClick(final View view) {
        SupercellId.INSTANCE.dismiss();
    }
}
