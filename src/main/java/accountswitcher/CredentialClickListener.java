/*
 * Click handler for a saved-profile row. A row whose local account is the one currently signed in
 * opens the switch dialog, and every other row opens the forget dialog; each path records an
 * analytics click first.
 */
package accountswitcher;

import android.view.View;

import analytics.AnalyticsTracker;
import app.ui.Comparable;
import app.ui.FragmentRowAdapter;

import com.sellerex.id.IdAccount;
import com.sellerex.id.SupercellId;

import kotlin.jvm.internal.Intrinsics;

public final class CredentialClickListener implements View.OnClickListener {

    public final Comparable item;

    public final ProfileSelectorAdapter owner;

    public CredentialClickListener(ProfileSelectorAdapter owner, Comparable item) {
        this.item = item;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Comparable item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        FragmentRowAdapter this_onCreateViewHolder = owner;
        Intrinsics.checkNotNullParameter(this_onCreateViewHolder, "this$0");
        // The item must be a ProfileRow, or the cast throws ClassCastException.
        ProfileRow row = (ProfileRow) item;
        IdAccount localAccount = row.getLocalAccount();
        if (localAccount != null) {
            SupercellId instance = SupercellId.INSTANCE;
            IdAccount current = instance.getSharedServices$supercellId_release().getAccount();
            boolean emailsEqual = false;
            if (current != null) {
                String currentEmail;
                String localEmail;
                // Accounts are compared by Supercell ID when the signed-in account has a non-empty
                // one, and otherwise by email. So with an empty current ID, equal emails match
                // even if the IDs differ.
                if (current.getSupercellId().length() > 0) {
                    currentEmail = current.getSupercellId();
                    localEmail = localAccount.getSupercellId();
                } else {
                    currentEmail = current.getEmail();
                    localEmail = localAccount.getEmail();
                }

                // areEqual is null-safe, so two null values count as a match.
                emailsEqual = Intrinsics.areEqual(currentEmail, localEmail);
            }

            if (emailsEqual) {
                AnalyticsTracker.trackEvent(instance, "Saved Credentials", "click");
                ((ProfileSelectorFragment) this_onCreateViewHolder.getFragment()).showSwitchDialog(localAccount);
                return;
            }
        }
        // The event label records whether the row carries shared accounts.
        if (row.getSharedAccounts().isEmpty()) {
            AnalyticsTracker.trackEvent(SupercellId.INSTANCE, "Saved Credentials", "click");
        } else {
            AnalyticsTracker.trackEvent(SupercellId.INSTANCE, "Shared Credentials", "click");
        }
        ((ProfileSelectorFragment) this_onCreateViewHolder.getFragment()).showForgetDialog(row);
    }
}
