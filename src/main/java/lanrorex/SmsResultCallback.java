package lanrorex;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.regex.Matcher;

import kotlin.jvm.internal.Intrinsics;
import text.MatcherMatchResult;
import text.Regex;

/**
 * Receives the SMS retrieval result and fills the PIN from the first match of the fragment's
 * pattern in the message text.
 */
public final class SmsResultCallback implements ActivityResultCallback {
    public final AccountProtectionFlowFragment fragment;

    public SmsResultCallback(AccountProtectionFlowFragment accountProtectionFlowFragment) {
        this.fragment = accountProtectionFlowFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        Regex regex = AccountProtectionFlowFragment.SIX_DIGIT_PATTERN;
        AccountProtectionFlowFragment accountProtectionFlowFragment = this.fragment;
        Intrinsics.checkNotNullParameter(accountProtectionFlowFragment, "this$0");
        // -1 is Activity.RESULT_OK. Any other result, or one without data, leaves the PIN
        // untouched.
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                String stringExtra = intent.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                String str = null;
                if (stringExtra != null) {
                    regex.getClass();
                    Matcher matcher = regex.nativePattern.matcher(stringExtra);
                    Intrinsics.checkNotNullExpressionValue(matcher, "nativePattern.matcher(input)");
                    MatcherMatchResult matchResult = !matcher.find(0) ? null : new MatcherMatchResult(matcher, stringExtra);
                    if (matchResult != null) {
                        str = matchResult.getValue();
                    }
                }
                // Called with null when the message extra is missing or contains no match.
                accountProtectionFlowFragment.fillPin(str);
            }
        }
    }
}
