/*
 * Builds the dialog notification for pending or newly arrived friend requests, and sends analytics
 * and acknowledgements as it is shown, clicked and hidden. bindView picks localization keys from
 * the pending count and the incomingBlocked flag. It puts each friend's name into a shared map as
 * a black span, then loads up to three avatar images. The avatar callbacks hand a drawable to
 * HeadingDrawableLoader. That loads the heading text, and PendingHeadingUpdater fills the heading,
 * the avatars and the names into messageTextView. The connect button routes clicks through
 * MultiActionClickListener back to this notification.
 */
package app.notification

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.c5_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.t0_2
import analytics.trackEvent
import app.assets.loadImageByKey
import app.assets.setTextByKey
import app.ui.AvatarStripBuilder
import app.ui.ErrorCallbackAdapter
import app.ui.ImageLoader
import app.ui.PortraitLoader2
import app.ui.ProfileConfig
import app.ui.RoundedBitmapCallback
import app.ui.setFont
import app.ui.setAccessibilityAndTouch
import com.android.billingclient.api.o0_2
import com.sellerex.id.PresentationInfo
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.ProfileImage
import com.sellerex.id.view.WidthAdjustingMultilineButton
import androidx.core.content.ContextCompat
import dialog.isRtl
import java.lang.ref.WeakReference

internal class FriendRequestsPendingNotification(
  dialog: NotificationDialog,
  val requests: app.friends4.FriendRequestsPendingNotification,
) : DialogNotification(dialog, requests) {
  /**
   * Analytics event name chosen once from incomingBlocked, so the show, click and dismiss events
   * are all reported under the same name.
   */
  val notificationName =
      if (requests.incomingBlocked)
        "New Friend Requests Notification"
      else
        "Pending Friend Requests Notification"

  /**
   * Acknowledges the request set by its name with the "dismiss" action, then records the
   * dismissal.
   */
  override fun onHidden() {
    SupercellId.sharedServices.notificationApi.acknowledgeNotification("dismiss", this.requests.name)
    SupercellId.sharedServices.analytics.trackEvent(notificationName, "dismiss")
  }

  override fun show() {
    SupercellId.sharedServices.analytics.trackEvent(notificationName, "show")
  }

  /**
   * Acknowledges with "connect" and logs a "click". It removes this notification from the dialog
   * first, then opens the Connect presentation on that dialog's activity.
   */
  override fun onShown() {
    SupercellId.sharedServices.notificationApi.acknowledgeNotification("connect", this.requests.name)
    SupercellId.sharedServices.analytics.trackEvent(notificationName, "click")
    val dialog = this.dialog
    dialog.dismiss(this)
    SupercellId.present(dialog.activity, PresentationInfo.Connect)
  }

  /**
   * The view is inflated with attachToRoot false, so the caller decides when it joins parent.
   */
  override fun createView(inflater: LayoutInflater, parent: FrameLayout): View =
      inflater.inflate(R.layout.dialog_notification_friend_requests_pending, parent, false)

  override fun bindView(view: View) {
    val container = view.findViewById<ConstraintLayout>(R.id.dialogContainer)
    c5_2.a(container, 0, 0.0f, 0.0f, 0.0f, 0, 31)
    val gameIcon = view.findViewById<ImageView>(R.id.gameIconView)
    // The icon key is built from the configured game, so a game value of abc loads
    // "AppIcon_abc.png".
    gameIcon.loadImageByKey(
        "AppIcon_${SupercellId.sharedServices.config.game}.png",
        true)
    val logo = view.findViewById<ImageView>(R.id.logoImageView)
    logo.loadImageByKey("AccountIconBig.png", true)

    val messageTextView = view.findViewById<TextView>(R.id.messageTextView)
    messageTextView.setFont(R.font.supercell_text_android_md)

    val incomingBlocked = this.requests.incomingBlocked
    val count = this.requests.pendingCount
    // incomingBlocked selects the "new" or "pending" wording, and a count above 1 selects the
    // plural variant. For example, false with a count of 1 gives the pending singular heading.
    val headingKey = when (incomingBlocked) {
      true -> if (count > 1) {
        "ingame_friend_requests_notification_new_heading_multiple"
      } else {
        "ingame_friend_requests_notification_new_heading"
      }

      false -> if (count > 1) {
        "ingame_friend_requests_notification_pending_heading_multiple"
      } else {
        "ingame_friend_requests_notification_pending_heading"
      }
    }

    // Substitutions applied to the heading text alone, through ReplacementAppender in
    // PendingHeadingUpdater.
    val headingSubstitutions = mapOf(Pair("count", count.toString()))

    // Counts 1 to 3 have their own message keys. Every other count, including 0, uses the
    // "multiple" key.
    val messageKey = when (count) {
      1 -> "ingame_friend_requests_notification_message_one"
      2 -> "ingame_friend_requests_notification_message_two"
      3 -> "ingame_friend_requests_notification_message_three"
      else -> "ingame_friend_requests_notification_message_multiple"
    }
    // This map is shared with PendingHeadingUpdater, which later adds "heading" and "avatars"
    // before rendering the message. It therefore must stay mutable.
    val messageValues = LinkedHashMap<String, CharSequence>()

    // Every request gets a 1-based key, not just the first three. With two friends the keys are
    // name1 and name2. A null name becomes an empty span.
    this.requests.friendRequests.mapIndexed { index, friend ->
      Pair("name${(index + 1)}",
          SpannableStringBuilder().also {
            o0_2.c(
                it,
                friend.name ?: "",
                Pair(
                    ForegroundColorSpan(
                        ContextCompat.getColor(messageTextView.context, R.color.black)),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE))
          })
    }.toMap(messageValues)

    // Number of requests beyond the three that are named; a count of 5 stores "2".
    messageValues["rest_count"] = (count - 3).toString()

    // Load the images of the first three requests, then build the heading with them
    val avatarImages = this.requests.friendRequests.take(3).map { it.image }
    // The view is only weakly held across the asynchronous loads. If it has been collected by
    // then, PendingHeadingUpdater quietly does nothing.
    val textViewRef = WeakReference(messageTextView)
    val resources = messageTextView.resources
    val drawableLoader = HeadingDrawableLoader(
        headingKey,
        textViewRef,
        messageValues,
        messageKey,
        headingSubstitutions)
    val size = avatarImages.size
    // There is one drawable slot and one loaded flag per avatar, with at most three. Each callback
    // below fills its slot by index.
    val drawables = arrayOfNulls<Drawable>(size)
    val loaded = drawables.map { false }.toBooleanArray()
    val avatarStrip = AvatarStripBuilder(drawables, loaded, drawableLoader, resources)
    val portraitLoader = PortraitLoader2(resources, avatarStrip)
    // A URL image is fetched as a bitmap and rounded into the slot at its index, and a load error
    // falls back to portraitLoader at the same index. An Avatar goes straight to portraitLoader,
    // and any other image kind is passed an empty string.
    avatarImages.forEachIndexed { index, image ->
      when (image) {
        is ProfileImage.Image -> t0_2.w(
            ImageLoader.loadBitmap(image.url),
            ProfileConfig,
            RoundedBitmapCallback(resources, avatarStrip, index),
            ErrorCallbackAdapter(portraitLoader, index),
            null,
            8)
        is ProfileImage.Avatar -> portraitLoader.invoke(index, image.avatarImage)
        else -> portraitLoader.invoke(index, "")
      }
    }

    // The direction follows the app-wide RTL flag rather than the characters in the text.
    view.findViewById<TextView>(R.id.messageTextView).textDirection =
        if (SupercellId.isRtl())
          View.TEXT_DIRECTION_RTL
        else
          View.TEXT_DIRECTION_LTR

    val connectButton = view.findViewById<WidthAdjustingMultilineButton>(R.id.connectButton)
    connectButton.setFont(R.font.supercell_text_android_bd)
    view.findViewById<WidthAdjustingMultilineButton>(R.id.connectButton).also {
      it.setTextByKey("ingame_friend_requests_notification_connect_btn", null)
    }
    view.findViewById<WidthAdjustingMultilineButton>(R.id.connectButton).setAccessibilityAndTouch(0, 0)
    // The click listener gets this notification, so a tap on connect can reach its handling.
    val connectButtonListener = MultiActionClickListener(0, view, this)
    view.findViewById<View>(R.id.connectButton).setOnClickListener(connectButtonListener)
  }
}
