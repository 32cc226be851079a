/*
 * Failure callback for a Play services task started from EnterPhoneNumberFragment; it only checks
 * that the fragment and the exception are non-null, so a failure leaves the screen as it was.
 */
package lanrorex;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneHintFailureListener implements OnFailureListener {
    public final EnterPhoneNumberFragment fragment;

    public PhoneHintFailureListener(EnterPhoneNumberFragment enterPhoneNumberFragment) {
        this.fragment = enterPhoneNumberFragment;
    }

    @Override
    public final void onFailure(Exception exc) {
        int i = EnterPhoneNumberFragment.DEFAULT_PAGE_ID;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Intrinsics.checkNotNullParameter(exc, "it");
    }
}
