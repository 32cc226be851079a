/*
 * Click handler for two screens, where type chooses the behaviour and target is the object acted
 * on. Type 0 expects an InvitesAdapter: it disables the clicked view, logs an analytics event, and
 * passes the FriendRow entries of the fragment's friend list to
 * InviteToPlayFragment.inviteSelected. Any other type expects an IntroPageFragment: it disables
 * the OK and cancel buttons and asks the login flow for its next page. A target of the wrong class
 * throws ClassCastException.
 */
package app.invite;

import android.view.View;

import analytics.AnalyticsTracker;
import app.dialogs2.FlowFragment;

import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.view.WidthAdjustingMultilineButton;

import java.util.ArrayList;

import dorbevel.IntroPageFragment;

public final class DialogClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public DialogClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                InvitesAdapter invitesAdapter = (InvitesAdapter) this.target;
                // While disabled, the view ignores further taps.
                view.setEnabled(false);
                AnalyticsTracker.trackEvent(SupercellId.INSTANCE, "Invite to Play", "click");
                InviteToPlayFragment inviteToPlayFragment = (InviteToPlayFragment) invitesAdapter.getFragment();
                Iterable iterable = inviteToPlayFragment.getFriends();
                // Stays null when the fragment has no friend list, and that null is passed on.
                ArrayList arrayList = null;
                if (iterable != null) {
                    ArrayList arrayList2 = new ArrayList();
                    for (Object row : iterable) {
                        // Only FriendRow entries are kept; rows of any other class are dropped.
                        boolean isInstance = row instanceof FriendRow;
                        if (isInstance) {
                            arrayList2.add(row);
                        }
                    }
                    arrayList = arrayList2;
                }
                InviteToPlayFragment.inviteSelected(inviteToPlayFragment, arrayList);
                return;
            default:
                IntroPageFragment introPageFragment = (IntroPageFragment) this.target;
                ((WidthAdjustingMultilineButton) introPageFragment.findViewByIdCached(R.id.okButton)).setEnabled(false);
                ((WidthAdjustingMultilineButton) introPageFragment.findViewByIdCached(R.id.cancelButton)).setEnabled(false);
                // With no login fragment, the buttons stay disabled and nothing else happens.
                FlowFragment loginFragment = introPageFragment.getLoginFragment();
                if (loginFragment != null) {
                    loginFragment.nextPage();
                    return;
                }
                return;
        }
    }
}
