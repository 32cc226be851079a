/*
 * Two-argument callback with two modes, each returning Unit. Mode 0 (SUCCESS) takes the email PIN
 * page and its verification result, copies the email token, recovery codes and recovery-codes
 * token into the flow details, then clears the clipboard and advances the flow. Any other mode
 * (FAILURE) shows the exception in an error dialog for a PendingRequestsFragment.
 */
package lanrorex

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Build
import androidx.recyclerview.widget.x_2
import app.friendrequests.PendingRequestsFragment
import kotlin.jvm.internal.Lambda

class PinResultHandler(private val mode: Int): Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
    when (mode) {
        0 -> {
            val fragment = o as EnterEmailPinFragment
            val result = o1 as Pair<*, *>
            val details = fragment.details
            // The result must be Pair(token, Pair(codes, codesToken)), or the casts throw. With no
            // details, updateDetails receives null and stores nothing, yet the page still
            // advances.
            val details1 = if (details != null) {
                val token = result.first as String?
                val codes = result.second as Pair<*, *>
                @Suppress("UNCHECKED_CAST")
                val recoveryCodes = codes.first as List<String>?
                val recoveryCodesToken = codes.second as String?
                details.copy(
                    emailAuthenticationToken = token,
                    recoveryCodes = recoveryCodes,
                    recoveryCodesToken = recoveryCodesToken
                )
            } else {
                null
            }
            fragment.updateDetails(details1)
            val context = fragment.context
            if (context != null) {
                // Any failure while reading or changing the clipboard is swallowed, so it never
                // blocks nextPage.
                try {
                    val systemService = context.getSystemService("clipboard")
                    val clipboardManager =
                        if (systemService is ClipboardManager) systemService else null
                    // clearPrimaryClip exists only from API 28; older versions overwrite the
                    // primary clip with an empty plain-text clip instead.
                    if (Build.VERSION.SDK_INT >= 28) {
                        clipboardManager?.clearPrimaryClip()
                    } else {
                        clipboardManager?.setPrimaryClip(ClipData.newPlainText("", ""))
                    }
                } catch (e: Exception) {
                }
            }
            fragment.flowFragment?.nextPage()
            return Unit
        }

        else -> {
            val fragment = o as PendingRequestsFragment
            val exception = o1 as Exception
            val findActivity = x_2.h(fragment)
            findActivity?.showErrorDialog(exception, null)
            return Unit
        }
    }

}
    companion object {
    val SUCCESS = PinResultHandler(0)

    val FAILURE = PinResultHandler(1)
}

}
