/*
 * Builds the friend request card and drives the accept flow. bindView fills the icon, avatar and
 * bold player-name message, and wires the three buttons. If the request already carries a result,
 * bindView restores the result state. Accepting calls onResponseClicked, which disables both
 * answer buttons, starts acceptRequest and arms a one-second timeout. When the request answers,
 * showResult swaps in the accepted or error message, leaves only OK visible and schedules
 * dismissal three seconds later. Tapping the card itself opens the sender's public profile
 * instead.
 */
package app.notification

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.assets.loadImageByKey
import app.assets.loadProfileImage
import app.assets.setTextByKey
import app.assets.setTextWithReplacementMap
import app.assets.setTextWithReplacements
import analytics.AnalyticsTracker
import app.friends4.PublicProfile
import app.friends4.FriendRequestCreatedNotification
import dialog.isRtl
import app.parsing.ErrorMapper
import app.ui.Either
import app.ui.Left
import app.ui.Right
import app.ui.TypefaceSpan
import app.ui.appendWithSpans
import app.ui.setAccessibilityAndTouch
import app.ui.setFont
import androidx.appcompat.widget.c5_2
import androidx.core.widget.subscribeUiWith
import androidx.core.content.ContextCompat
import com.google.android.material.imageview.ShapeableImageView
import com.google.crypto.tink.shaded.protobuf.b2_2
import com.sellerex.id.PresentationInfo
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.view.WidthAdjustingMultilineButton
import androidx.core.content.res.ResourcesCompat
import java.lang.ref.WeakReference

/**
 * Dialog for a received friend request. The accept button sends acceptRequest, and the reject
 * button closes the card and marks the request seen. The result state replaces the buttons with a
 * single OK button.
 */
internal class FriendRequestReceivedDialog constructor(dialog: NotificationDialog, val request: FriendRequestCreatedNotification) : DialogNotification(dialog, request) {
    /**
     * Shown bold and black in both the request and the accepted messages. It has no initializer
     * and is assigned in init.
     */
    private val playerName: String
    /**
     * Set to true as soon as accept is tapped, before acceptRequest is started.
     */
    var handled = false
    override fun createView(inflater: LayoutInflater, parent: FrameLayout): View {
        return inflater.inflate(R.layout.dialog_notification_friend_request_received, parent, false)
    }

    override fun show() {
        AnalyticsTracker.logEvent(SupercellId, "Friend Request Received Notification", "show")
    }

    /**
     * Opens the sender's profile by Scid with the request's name and image, after dismissing this
     * card.
     */
    override fun onShown() {
        AnalyticsTracker.logEvent(SupercellId, "Friend Request Received Notification", "click")
        dialog.dismiss(this)
        SupercellId.present(dialog.activity, PresentationInfo.PublicProfile(null, IdSocialAccount.Scid(request.accountId), request.name, request.image, null))
    }

    override fun bindView(view: View) {
        val dialogContainer = view.findViewById<ConstraintLayout>(R.id.dialogContainer)
        c5_2.a(dialogContainer, 0, 0f, 0f, 0f, 0, 31)
        view.findViewById<ImageView>(R.id.gameIconView).loadImageByKey("AppIcon_${SupercellId.sharedServices.config.game}.png", true)
        view.findViewById<ShapeableImageView>(R.id.friendImageView).loadProfileImage(request.image)
        view.findViewById<TextView>(R.id.messageTextView).setFont(R.font.supercell_text_android_md)
        // The "player" token is replaced by a span-styled builder, so only the name is bold and
        // black.
        view.findViewById<TextView>(R.id.messageTextView).setTextWithReplacements(
            "ingame_friend_request_received_notification_message",
            arrayOf<Pair<String, CharSequence>>(
                "player" to SpannableStringBuilder().apply {
                    appendWithSpans(
                        playerName,
                        TypefaceSpan(ResourcesCompat.getFont(view.context, R.font.supercell_text_android_bd)!!) to Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.black)) to Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            ),
            null
        )
        view.findViewById<TextView>(R.id.messageTextView).textDirection = if (SupercellId.isRtl()) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
        view.findViewById<WidthAdjustingMultilineButton>(R.id.rejectButton).apply {
            setFont(R.font.supercell_text_android_bd)
            setTextByKey("ingame_friend_request_received_notification_reject_btn", null)
            setAccessibilityAndTouch(0, 0)
            // Reject is handled by FriendRequestClickListener, which gets the whole view and this
            // dialog.
            setOnClickListener(FriendRequestClickListener(view, this@FriendRequestReceivedDialog))
        }
        view.findViewById<WidthAdjustingMultilineButton>(R.id.acceptButton).apply {
            setFont(R.font.supercell_text_android_bd)
            setTextByKey("ingame_friend_request_received_notification_accept_btn", null)
            setAccessibilityAndTouch(0, 0)
            // Only accept goes through onResponseClicked and the acceptRequest call.
            setOnClickListener {
                onResponseClicked(view = view, owner = this@FriendRequestReceivedDialog)
            }
        }
        view.findViewById<WidthAdjustingMultilineButton>(R.id.okButton).apply {
            setFont(R.font.supercell_text_android_bd)
            setTextByKey("ingame_friend_request_received_notification_ok_btn", null)
            setAccessibilityAndTouch(0, 0)
            setOnClickListener {
                onOkClicked(view = view, owner = this@FriendRequestReceivedDialog)
            }
        }
        // A stored result means the request was already answered, so the result state is shown
        // right away.
        request.result?.let { result ->
            showResult(view, result)
        }
    }

    /**
     * Left carries the accepted profile and Right the failure. For an error, both the message and
     * the OK label come from the normalized error.
     */
    fun showResult(view: View, result: Either<PublicProfile, Exception>) {
        when (result) {
            is Left -> {
                view.findViewById<TextView>(R.id.messageTextView).setTextWithReplacements(
                    "ingame_friend_request_received_notification_message_accepted",
                    arrayOf<Pair<String, CharSequence>>(
                        "player" to SpannableStringBuilder().apply {
                            appendWithSpans(
                                playerName,
                                TypefaceSpan(ResourcesCompat.getFont(view.context, R.font.supercell_text_android_bd)!!) to Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                                ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.black)) to Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    ),
                    null
                )
            }
            is Right -> {
                val normalizedError = ErrorMapper.toNormalizedError(result.value)
                view.findViewById<TextView>(R.id.messageTextView).setTextWithReplacementMap(
                    normalizedError.textKey,
                    normalizedError.textReplacement?.let { mapOf(it) } ?: emptyMap(),
                )
                view.findViewById<WidthAdjustingMultilineButton>(R.id.okButton).setTextByKey(normalizedError.buttonKey, null)
            }
        }
        // INVISIBLE keeps the answer buttons' layout space, so the card does not resize when OK
        // appears.
        view.findViewById<WidthAdjustingMultilineButton>(R.id.rejectButton).visibility = View.INVISIBLE
        view.findViewById<WidthAdjustingMultilineButton>(R.id.acceptButton).visibility = View.INVISIBLE
        view.findViewById<WidthAdjustingMultilineButton>(R.id.okButton).visibility = View.VISIBLE
        // The delayed runnable holds only a weak reference, so the posted dismissal does not keep
        // a released dialog reachable.
        val weakDialog = WeakReference(this)
        view.postDelayed({
            weakDialog.get()?.let { dialog ->
                dialog.dialog.dismiss(dialog)
            }
        }, DISMISS_DELAY_MILLIS)
    }

    companion object {
        /**
         * Time the result state stays on screen before the automatic dismissal.
         */
        private const val DISMISS_DELAY_MILLIS = 3_000L
        /**
         * Longest wait for acceptRequest before the card is closed without a result.
         */
        private const val TIMEOUT_DURATION_MILLIS = 1_000L

        /**
         * The view is ignored; OK just dismisses this card.
         */
        private fun onOkClicked(view: View, owner: FriendRequestReceivedDialog) {
            owner.dialog.dismiss(owner)
        }

        @JvmStatic
        fun onResponseClicked(view: View, owner: FriendRequestReceivedDialog) {
            view.findViewById<WidthAdjustingMultilineButton>(R.id.rejectButton).isEnabled = false
            view.findViewById<WidthAdjustingMultilineButton>(R.id.acceptButton).isEnabled = false
            AnalyticsTracker.logEvent(SupercellId, "Friend Request Received Notification", "click")
            owner.handled = true
            val weakDialog = WeakReference(owner)
            // Either subscription completes pending. The timeout check below dismisses the card
            // only while pending is still active.
            val pending = b2_2.b<Unit>()
            // Closes the dialog if the request is still running after the timeout
            owner.anchorView?.postDelayed({
                weakDialog.get()?.let { dialog ->
                    if (pending.isActive) {
                        dialog.dialog.dismiss(dialog)
                    }
                }
            }, TIMEOUT_DURATION_MILLIS)
            // One request is subscribed twice. The owner-bound subscription updates the card when
            // anchorView is present. For example, a reply at 400 ms shows the result and dismisses
            // at 3400 ms, while the check at 1000 ms finds pending inactive and does nothing.
            val acceptRequest = SupercellId.sharedServices.friends.acceptRequest(owner.request.accountId)
            acceptRequest.subscribeUiWith(owner, onSuccess = { result: PublicProfile ->
                pending.complete(Unit)
                owner.anchorView?.let { anchor ->
                    owner.showResult(anchor, Left(result))
                }
            }, onFailure = { exception: Exception ->
                pending.complete(Unit)
                owner.anchorView?.let { anchor ->
                    owner.showResult(anchor, Right(exception))
                }
            }, onError = null)
            // This second subscription is tied to the activity rather than the dialog and only
            // completes pending.
            acceptRequest.subscribeUiWith(owner.dialog.activity, onSuccess = { _: Any? ->
                pending.complete(Unit)
            }, onFailure = {
                pending.complete(Unit)
            }, onError = null)
        }
    }

    init {
        // Falls back to the account id, so the name replacement always gets a value.
        playerName = request.name ?: request.accountId.toDisplayString()
    }
}
