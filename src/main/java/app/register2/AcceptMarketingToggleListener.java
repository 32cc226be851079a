/*
 * Click listener that toggles the acceptMarketingCheckBox, found through the owning register-email
 * fragment's cached view lookup, whichever view was actually clicked.
 */
package app.register2;

import android.view.View;

import com.sellerex.id.R;
import com.sellerex.id.view.Checkbox;

public final class AcceptMarketingToggleListener implements View.OnClickListener {
    public final RegisterEnterEmailFragment owner;

    public AcceptMarketingToggleListener(RegisterEnterEmailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ((Checkbox) this.owner.findCachedView(R.id.acceptMarketingCheckBox)).toggle();
    }
}
