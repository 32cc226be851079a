/*
 * Click listener that, on every click, passes its fragment to the static
 * DorbeVelPinFragment.submitPin.
 */
package app.register;

import android.view.View;

public final class ResetClickListener implements View.OnClickListener {
    public final DorbeVelPinFragment fragment;

    public ResetClickListener(DorbeVelPinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        DorbeVelPinFragment.submitPin(this.fragment);
    }
}
