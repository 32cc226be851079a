/*
 * Acts as a single Function1 whose behavior is chosen by caseIndex, with captured holding that
 * case's context object. Case 0 maps a JSON key to a key/value pair, and case 1 forwards a byte
 * array to a callback. Any other index fills the account section of a settings fragment from a
 * profile source. Each index must be paired with the matching captured and argument types, because
 * every cast throws on a mismatch.
 */
package app.callbacks

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.assets.loadImageByKey
import app.assets.setTextByKey
import app.assets.setTextWithReplacementMap
import app.settings.GeneralSettingsFragment
import app.ui.RemoteConfigKey
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import org.json.JSONObject
import java.util.Date
import app.friends3.ProfileSource

class AccountViewBinder(val captured: Any, val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val key = p1 as String
                val json = captured as JSONObject
                // opt gives null for a missing key and JSONObject.NULL for an explicit null, and
                // both end up null, as does any non-string value. For {"a":"x","b":1}, key "a"
                // gives "a" to "x" and key "b" gives null, so mapNotNull callers drop it.
                val value = (json.opt(key).takeIf { it != JSONObject.NULL } as? String)
                if (value != null) key to value else null
            }
            1 -> {
                val arr = p1 as ByteArray
                val cb = captured as Function1<ByteArray, Unit>
                cb(arr)
                Unit
            }
            else -> {
                val profileSource = p1 as ProfileSource?
                val fragment = captured as GeneralSettingsFragment
                // Nothing is drawn when the fragment's view is gone or no profile source was
                // delivered, so views of a detached fragment are never touched.
                if (fragment.view == null || profileSource == null) return Unit

                (fragment.findCachedView(R.id.tag_text_view) as TextView).text = profileSource.resolveProfile().account.formattedTag()
                (fragment.findCachedView(R.id.nickname_text_view) as TextView).text = profileSource.resolveProfile().name

                val changeBtn = fragment.findCachedView(R.id.change_name_button) as Button
                val profile = profileSource.resolveProfile()
                // The text is blue once the current time has reached nameChangeAllowed and gray
                // before that. Only the color is set here; the button's click handling is not
                // affected by this check.
                val enabled = Date().compareTo(profile.nameChangeAllowed) >= 0
                changeBtn.setTextColor(ContextCompat.getColor(changeBtn.context, if (enabled) R.color.text_blue else R.color.gray80))

                val accountProtection = profileSource.resolveProfile().accountProtection
                // The protection row appears only when the isDorbeVel config flag is off and the
                // SHOW_ACCOUNT_PROTECTION remote flag is on. Otherwise it is set to GONE and takes
                // no layout space.
                val shouldShow = !SupercellId.sharedServices.config.isDorbeVel &&
                        SupercellId.getRemoteConfigurationBoolean(RemoteConfigKey.SHOW_ACCOUNT_PROTECTION)

                if (shouldShow) {
                    if (accountProtection != null) {
                        val icon = fragment.findCachedView(R.id.account_recovery_icon) as ImageView
                        icon.loadImageByKey("account_protection_icon_enabled.png", true)
                        val label = fragment.findCachedView(R.id.account_recovery_label) as TextView
                        val backupCodes = accountProtection.remainingCodes.toString()
                        // The phone number is only shown for phone-based protection
                        val phone = if (accountProtection.value != null && accountProtection.type == "PHONE") accountProtection.value else null
                        // The map fills the "codes" and "phone number" placeholders. Without a
                        // phone-type value, the number is shown as "-".
                        label.setTextWithReplacementMap("account_settings_account_protection_enabled",
                            mapOf("codes" to backupCodes, "phone number" to (phone ?: "-")))
                        val resetBtn = fragment.findCachedView(R.id.account_recovery_button) as Button
                        resetBtn.setTextByKey("account_settings_account_protection_btn_reset", null)
                    } else {
                        // With no protection set up, the same three views switch to the disabled
                        // icon, the disabled text and an activate label.
                        val icon = fragment.findCachedView(R.id.account_recovery_icon) as ImageView
                        icon.loadImageByKey("account_protection_icon_disabled.png", true)
                        val label = fragment.findCachedView(R.id.account_recovery_label) as TextView
                        label.setTextByKey("account_settings_account_protection_disabled", null)
                        val activateBtn = fragment.findCachedView(R.id.account_recovery_button) as Button
                        activateBtn.setTextByKey("account_settings_account_protection_btn_activate", null)
                    }
                    val recoveryView = fragment.findCachedView(R.id.accountRecoveryView) as LinearLayout
                    recoveryView.visibility = View.VISIBLE
                } else {
                    val recoveryView = fragment.findCachedView(R.id.accountRecoveryView) as LinearLayout
                    recoveryView.visibility = View.GONE
                }
                Unit
            }
        }
    }
}
