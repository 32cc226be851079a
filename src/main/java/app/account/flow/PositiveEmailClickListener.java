/*
 * Starts an email change from the change-email dialog's positive button. It logs an analytics
 * event and disables the button. It then sends the current email to the account/identifier.change
 * endpoint and attaches a result handler and an error handler to the returned Deferred.
 */
package app.account.flow;

import android.view.View;

import androidx.core.widget.t0_2;

import api.IdentifierApi;
import analytics.AnalyticsTracker;
import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.view.WidthAdjustingMultilineButton;
import kotlinx.coroutines.Deferred;

import kotlin.jvm.internal.Intrinsics;

public final class PositiveEmailClickListener implements View.OnClickListener {
    public final View view;
    public final String currentEmail;
    public final ChangeEmailDialogFragment screen;

    public PositiveEmailClickListener(View view, ChangeEmailDialogFragment screen, String currentEmail) {
        this.view = view;
        this.currentEmail = currentEmail;
        this.screen = screen;
    }

    @Override
    public final void onClick(View it) {
        int defaultFlags = ChangeEmailDialogFragment.defaultFlags;
        View view = this.view;
        Intrinsics.checkNotNullParameter(view, "$view");
        String email = this.currentEmail;
        Intrinsics.checkNotNullParameter(email, "$currentEmail");
        ChangeEmailDialogFragment screen = this.screen;
        Intrinsics.checkNotNullParameter(screen, "this$0");
        SupercellId supercellId = SupercellId.INSTANCE;
        AnalyticsTracker.trackEvent(supercellId, "Change Email Progress Step 1", "click");
        ((WidthAdjustingMultilineButton) view.findViewById(R.id.positive_button)).setEnabled(false);
        IdentifierApi identifierApi = supercellId.getSharedServices$supercellId_release().getIdentifierApi();
        // The request returns a Deferred at once, and the dialog is not dismissed here. What
        // happens next is left to EmailResultCallback and ChangeEmailErrorHandler2, and this
        // listener never re-enables the button itself.
        Deferred request = identifierApi.client.request(email, "account/identifier.change", null);
        t0_2.y(request, new EmailResultCallback(screen, email));
        t0_2.h(request, new ChangeEmailErrorHandler2(screen));
    }
}
