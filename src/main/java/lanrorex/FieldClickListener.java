/*
 * Click handler that opens the region list dialog of an EnterPhoneNumberFragment, passing the view
 * and text captured at construction rather than the clicked view.
 */
package lanrorex;

import android.view.View;

public final class FieldClickListener implements View.OnClickListener {
    public final EnterPhoneNumberFragment fragment;
    public final String text;
    public final View view;

    public FieldClickListener(View view, EnterPhoneNumberFragment enterPhoneNumberFragment, String str) {
        this.view = view;
        this.fragment = enterPhoneNumberFragment;
        this.text = str;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.showRegionListDialog(this.view, this.text);
    }
}
