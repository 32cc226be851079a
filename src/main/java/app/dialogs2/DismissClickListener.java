/*
 * On any click, calls dismiss on the global INSTANCE singleton. It does not look at which view was
 * clicked.
 */
package app.dialogs2;

import android.view.View;

import com.sellerex.id.SupercellId;

public final class DismissClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(final View view) {
        SupercellId.INSTANCE.dismiss();
    }
}
