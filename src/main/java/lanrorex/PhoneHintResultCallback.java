/*
 * Receives an activity result, reads a phone number from its intent with the Play services sign-in
 * client, writes the number into the fragment's phone field and lets the fragment re-evaluate the
 * input. Any exception on the way, such as a fragment without a context or an intent with no
 * number, ends in the catch block.
 */
package lanrorex;

import android.content.Context;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.auth.api.identity.Identity;
import com.sellerex.id.R;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneHintResultCallback implements ActivityResultCallback<ActivityResult> {
    public final EnterPhoneNumberFragment fragment;

    public PhoneHintResultCallback(EnterPhoneNumberFragment enterPhoneNumberFragment) {
        this.fragment = enterPhoneNumberFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        int i = EnterPhoneNumberFragment.DEFAULT_PAGE_ID;
        EnterPhoneNumberFragment enterPhoneNumberFragment = this.fragment;
        Intrinsics.checkNotNullParameter(enterPhoneNumberFragment, "this$0");
        try {
            Context requireContext = enterPhoneNumberFragment.requireContext();
            String phoneNumberFromIntent = Identity.getSignInClient(requireContext).getPhoneNumberFromIntent(activityResult.getData());
            Intrinsics.checkNotNullExpressionValue(phoneNumberFromIntent, "getSignInClient(context)\u2026erFromIntent(result.data)");
            EditText editText = (EditText) enterPhoneNumberFragment.findViewByIdCached(R.id.phoneEditText);
            // When the phone field is absent, the number is dropped and updatePhoneInput is not
            // called.
            if (editText != null) {
                editText.setText(phoneNumberFromIntent);
                // Called after setText, so the fragment re-evaluates the field with the new number
                // in it.
                enterPhoneNumberFragment.updatePhoneInput();
            }
        } catch (Exception unused) {
            // No phone number could be read; the field is left unchanged.
        }
    }
}
