/*
 * Turns the result of an SMS activity into a PIN: on RESULT_OK with data, it takes the message
 * text from the Play services EXTRA_SMS_MESSAGE extra, finds the first match of
 * LanroRexFlowFragment.SIX_DIGIT_PATTERN and passes the matched text to fillPin.
 */
package lanrorex;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.sellerex.id.ui.lanrorex.LanroRexFlowFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class SmsResultCallback implements ActivityResultCallback {
    public final LanroRexFlowFragment fragment;

    public SmsResultCallback(LanroRexFlowFragment lanroRexFlowFragment) {
        this.fragment = lanroRexFlowFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        Regex regex = LanroRexFlowFragment.SIX_DIGIT_PATTERN;
        LanroRexFlowFragment lanroRexFlowFragment = this.fragment;
        Intrinsics.checkNotNullParameter(lanroRexFlowFragment, "this$0");
        // -1 is Activity.RESULT_OK; a cancelled or failed result, or a null intent, returns
        // without calling fillPin.
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                String stringExtra = intent.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                String str = null;
                // With no extra or no match, fillPin is still called, with null.
                if (stringExtra != null) {
                    MatchResult matchResult = regex.find(stringExtra, 0);
                    if (matchResult != null) {
                        str = matchResult.getValue();
                    }
                }
                lanroRexFlowFragment.fillPin(str);
            }
        }
    }
}
