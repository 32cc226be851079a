/*
 * Builds a title-less, themed dialog in onCreate that asks whether to mute invites to play. Its
 * heading, message and both button labels are set from localized text keys in the fonts the layout
 * needs. The only shared state it touches is the notification queue in SupercellId.sharedServices:
 * the confirm button writes the queue's unmute date, then saves the queue through UnmuteDataSaver.
 * Cancel only dismisses, leaving the queue unchanged.
 */
package invites

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.x_2
import app.assets.setTextByKey
import app.dialogs2.WindowClientDialog
import app.ui.UnmuteDataSaver
import app.ui.setAccessibilityAndTouch
import app.ui.setFont
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.WidthAdjustingMultilineButton
import dialog.isRtl
import java.util.Date

/**
 * Asks whether invites to play should be muted. Confirming mutes them for two hours, the same
 * span the notification queue mutes itself for, and keeps the date across restarts.
 */
class MuteInvitesDialog(activity: Activity) : WindowClientDialog(activity, R.style.SupercellIdTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android only accepts window features before content is added, so this call must stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.let { window ->
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // Without an owner activity the let block returns here, so the fullscreen flags are
            // skipped. The status-bar flag has already been cleared either way.
            if (x_2.n(ownerActivity ?: return@let)) {
                // With FLAG_NOT_TOUCH_MODAL, touches outside the dialog go to the windows behind
                // it instead of being taken by the dialog.
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            }
        }
        val view = layoutInflater.inflate(R.layout.dialog_mute_invites, null, false)
        // Mirrors the inflated layout for right-to-left languages before it becomes the content
        // view.
        ViewCompat.setLayoutDirection(view, if (SupercellId.isRtl()) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR)
        setContentView(view)

        findViewById<TextView>(R.id.titleTextView).apply {
            setFont(R.font.supercell_text_android_bd)
            setTextByKey("ingame_invite_to_play_mute_heading", null)
        }
        findViewById<TextView>(R.id.messageTextView).apply {
            setFont(R.font.supercell_text_android_md)
            setTextByKey("ingame_invite_to_play_mute_description", null)
        }
        findViewById<WidthAdjustingMultilineButton>(R.id.okButton).apply {
            setFont(R.font.supercell_text_android_bd)
            setTextByKey("ingame_invite_to_play_mute_btn_confirm", null)
            setAccessibilityAndTouch(0, 0)
            setOnClickListener {
                val queue = SupercellId.sharedServices.notificationQueue
                // 2 * 60 * 60 * 1_000 is 7,200,000 ms, which fits in an Int before it is added to
                // the current Long time.
                queue.unmuteDate = Date(Date().time + 2 * 60 * 60 * 1_000)
                // The date is set first so the save writes the new unmute date.
                UnmuteDataSaver(queue).invoke()
                dismiss()
            }
        }
        findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).apply {
            setFont(R.font.supercell_text_android_bd)
            setTextByKey("ingame_invite_to_play_mute_btn_cancel", null)
            setAccessibilityAndTouch(0, 0)
            setOnClickListener { dismiss() }
        }
    }
}
