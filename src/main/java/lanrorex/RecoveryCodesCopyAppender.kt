package lanrorex

import android.text.SpannableStringBuilder
import functions.BinaryFunction

// Fills the "codes" placeholder of the copy template with the recovery codes.
class RecoveryCodesCopyAppender(val codes: String?) : BinaryFunction<String, SpannableStringBuilder, Unit> {
    override fun invoke(text: String, result: SpannableStringBuilder) {
        // Every other placeholder name is dropped from the result.
        if (text == "codes") {
            result.append(codes)
        }
    }
}
