/*
 * Shows the recovery codes page. It renders the codes from details as bulleted lines, grouped in
 * blocks of four, and renders them both when the view is created and in onAttachHook. The copy
 * button puts the codes on the clipboard, inside a localized template when one has the "[codes]"
 * placeholder, then shows a short tooltip. The "codes saved" checkbox only dims or undims the
 * positive button's text. The negative and positive buttons are handled by DispatchClickListener
 * and ProtectionConfirmClickListener, and onResult re-enables both. Listener registration and the
 * view cache follow the view's lifecycle.
 */
package lanrorex

import analytics.AnalyticsTracker
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.x_2
import androidx.core.content.ContextCompat
import com.android.billingclient.api.o0_2
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.Checkbox
import com.sellerex.id.view.WidthAdjustingMultilineButton
import app.profile.VideoMath
import app.contracts.TextDirections
import app.assets.applyBracketSpans
import app.dialogs2.AnimatedDialogFragment
import app.dialogs2.ResultListener
import app.dialogs2.TooltipFactory
import app.ui.rectOnScreen
import app.ui.setTextDimmed

internal class RecoveryCodesFragment : AccountProtectionBaseFragment(), ResultListener {

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Holds only views of the current hierarchy. It is cleared in onDestroyView, so a recreated
     * view never gets stale references.
     */
    private val viewCache: MutableMap<Int, View?> = mutableMapOf()

    // Looks up a view of the fragment's layout and caches it by id.
    fun findView(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            // When there is no view, or no such id, findView returns null without caching, so the
            // next call retries the lookup.
            cached = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_enable_account_protection_recovery_codes_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with removeListener in onDestroyView. This registration is how onResult reaches
        // this page.
        x_2.h(this)?.addListener(this)
        // Runs after the view exists, so findView can locate codes_label.
        renderRecoveryCodes()

        (findView(R.id.copy_to_clipboard_button) as Button).setOnClickListener {
            onCopyClicked(it)
        }
        (findView(R.id.codesSavedCheckBoxRow) as LinearLayout).setOnClickListener {
            onCheckboxClicked()
        }
        (findView(R.id.codesSavedCheckBox) as Checkbox).onCheckedChangeListener = {
            onCheckboxCheckedChanged()
        }
        (findView(R.id.codesSavedInfoButton) as ImageButton).setOnClickListener {
            onInfoClicked(it)
        }
        (findView(R.id.negative_button) as WidthAdjustingMultilineButton).setOnClickListener(DispatchClickListener(this, 0))
        val positiveButton = (findView(R.id.positive_button) as WidthAdjustingMultilineButton).apply {
            val savedCodesCheckBox = findView(R.id.codesSavedCheckBox) as Checkbox
            // The initial dimming follows the checkbox: unchecked gives dimmed text. The click
            // listener below is attached either way.
            setTextDimmed(!savedCodesCheckBox.checked)
        }
        positiveButton.setOnClickListener(ProtectionConfirmClickListener(0, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        x_2.h(this)?.removeListener(this)
        clearViewCache()
    }

    /**
     * Re-enables both buttons so the page can be used again after a result.
     */
    override fun onResult(dialog: AnimatedDialogFragment) {
        (findView(R.id.positive_button) as WidthAdjustingMultilineButton).isEnabled = true
        (findView(R.id.negative_button) as WidthAdjustingMultilineButton).isEnabled = true
    }

    /**
     * Re-renders on attach. Without a context this does nothing, and before the view exists
     * findView returns null, so the text is simply not set.
     */
    override fun onAttachHook() {
        renderRecoveryCodes()
    }

    private fun renderRecoveryCodes() {
        // Bails out without a context, because the gray60 color below needs requireContext.
        context ?: return
        (findView(R.id.codes_label) as TextView?)?.text = details?.recoveryCodes
            ?.foldIndexed(SpannableStringBuilder()) { index, acc, recoveryCode ->
                if (index > 0) acc.append("\n")
                // Each line starts by handing o0_2.b the builder, a bullet character, a gray60
                // color span and exclusive span flags.
                o0_2.b(
                    acc,
                    "\u2022",
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.gray60)),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Example: "ABCDEFGHIJ" is split by chunked(4) into "ABCD", "EFGH" and "IJ",
                // giving "ABCD EFGH IJ" after the bullet and two spaces. Lines are separated by
                // "\n" from the second code on. Null recoveryCodes sets the text to null.
                acc.append("  ").append(recoveryCode.chunked(4).joinToString(" "))
            }
    }

    private fun onCopyClicked(view: View) {
        try {
            val activityContext: Context? = x_2.h(this)
            // A missing activity or clipboard service throws here, so the catch shows the
            // "general" error and nothing is copied.
            val clipboard = activityContext?.getSystemService("clipboard") as? ClipboardManager
                ?: throw Exception()
            // Uses the same grouping as the rendered text but with no bullets. Example:
            // ["ABCDEFGH", "IJKL"] gives "ABCD EFGH\nIJKL".
            val codes = details?.recoveryCodes
                ?.map { it.chunked(4).joinToString(" ") }
                ?.joinToString("\n")
            var clipText: CharSequence? = codes
            // A missing label text falls back to a constant, so it never blocks the copy.
            val label = SupercellId.sharedServices.localization
                .getText("account_protection_recovery_codes_copy_label") ?: ""
            val template = SupercellId.sharedServices.localization
                .getText("account_protection_recovery_codes_copy_template")
            // The template is used only if it exists and contains "[codes]". applyBracketSpans,
            // together with RecoveryCodesCopyAppender, puts the codes in place of that
            // placeholder. Otherwise the plain codes text is copied.
            template?.takeIf { it.contains("[codes]") }?.let {
                clipText = applyBracketSpans(it, RecoveryCodesCopyAppender(codes))
            }
            clipboard.setPrimaryClip(ClipData.newPlainText(label, clipText))
            // The tooltip is shown only after the clip has been set.
            x_2.h(this)?.let { activity ->
                val rect = view.rectOnScreen.apply {
                    // Shrinks the tooltip anchor by 12 dp, rounded to pixels, on both the left
                    // and the right.
                    inset(VideoMath.roundToInt(12 * TextDirections.density), 0)
                }
                // The tooltip is anchored to the copy button's screen rect, inset on both sides,
                // and is created with afterMillis of 2000.
                val dialog = TooltipFactory.create(
                    rect,
                    R.layout.fragment_enable_account_protection_recovery_codes_page_copied_dialog_content,
                    afterMillis = 2000L
                )
                activity.showDialog(dialog, "popupDialog")
            }
        } catch (e: Exception) {
            x_2.h(this)?.showErrorMessageDialog("general", null)
        }
    }

    /**
     * Logs the "click" analytics event first, then shows the info tooltip anchored to the full
     * rect of the tapped view, with no inset.
     */
    fun onInfoClicked(view: View) {
        AnalyticsTracker.track(
            SupercellId.sharedServices.analytics,
            "Enable Account Protection Progress Step 2",
            "click"
        )
        x_2.h(this)?.let { activity ->
            val dialog = TooltipFactory.create(
                view.rectOnScreen,
                R.layout.fragment_enable_account_protection_recovery_codes_page_info_dialog_content
            )
            activity.showDialog(dialog, "popupDialog")
        }
    }

    /**
     * A tap on the row flips the checkbox. The button's dimming is updated by
     * onCheckboxCheckedChanged, not here.
     */
    private fun onCheckboxClicked() {
        (findView(R.id.codesSavedCheckBox) as Checkbox?)?.apply {
            this.setCheckedState(checked.not(), true, true)
        }
    }

    /**
     * The text is dimmed unless the checkbox is checked. A missing checkbox also counts as
     * unchecked.
     */
    private fun onCheckboxCheckedChanged() {
        (findView(R.id.positive_button) as WidthAdjustingMultilineButton?)
            ?.setTextDimmed((findView(R.id.codesSavedCheckBox) as Checkbox?)?.checked != true)
    }

    /**
     * This page reports 0, where the reset page uses -1.
     */
    override val startTab: Int? get() {
        return 0
    }

    override fun createDialog() {
        // Only records the screen view in analytics.
        SupercellId.sharedServices.analytics.trackScreen("enable_account_protection_recovery_codes")
    }
}
