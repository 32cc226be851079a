/*
 * Fills list rows for the chat screen. A ChatMessageRow gets padding on its message container, a
 * profile image, the sender name and the message text. An ErrorRow gets its top margin cleared and
 * a retry button that calls the fragment's loadFeed. Any other row kind is left as it is.
 */
package app.chat

import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.billingclient.api.i0_2
import com.google.android.material.imageview.ShapeableImageView
import com.google.crypto.tink.shaded.protobuf.s2_2
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.ProfileImage
import com.sellerex.id.view.WidthAdjustingMultilineButton
import app.ui.ErrorRow
import app.ui.FragmentRowAdapter
import app.ui.Comparable
import app.ui.ItemViewHolder
import app.ui.RemoteConfigKey
import app.ui.marginLayoutParams
import app.assets.loadProfileImage
import kotlin.math.abs

internal class ChatMessagesAdapter(
    fragment: ChatMessagesFragment
) : FragmentRowAdapter<ChatMessagesFragment>(
    fragment,
    emptyList()
) {
    override fun onBindItem(holder: ItemViewHolder, i: Int, item: Comparable) {
        holder.containerView.run {
            when (item) {
                is ChatMessageRow -> {
                    val messageContainer =
                        findViewById<ConstraintLayout>(R.id.messageContainer)

                    // The fourth argument is list_padding_horizontal except at index 0, and the
                    // fifth is that padding except at the last index. With three items, index 0
                    // gets 0 and padding, index 1 gets padding twice, and index 2 gets padding and
                    // 0. A single item gets 0 for both.
                    s2_2.b(
                        messageContainer,
                        i0_2.d(i, items),
                        i0_2.c(i, items),
                        if (i != 0) {
                            resources.getDimensionPixelSize(
                                R.dimen.list_padding_horizontal
                            )
                        } else {
                            0
                        },
                        if (i != (items.size - 1)) {
                            resources.getDimensionPixelSize(
                                R.dimen.list_padding_horizontal
                            )
                        } else {
                            0
                        }
                    )

                    val sender = item.chatSender

                    val senderImageView = findViewById<ShapeableImageView>(
                        R.id.senderImageView
                    )

                    val avatarEmpty = sender.avatarImage.isNullOrEmpty()
                    val senderNameLabel = sender.name
                    val imageURL = sender.imageURL
                    // Order of choice: if both avatarImage and imageURL are null or empty, a
                    // generated avatar is built from the name. Otherwise a non-null imageURL is
                    // used before avatarImage, and Empty is used only when neither is set.
                    val profileImage =
                        if (avatarEmpty && imageURL.isNullOrEmpty()) {
                            // Same 31-multiplier fold as String.hashCode, wrapping on Int
                            // overflow. For "ab" it gives 97*31+98 = 3105. An empty name gives 0.
                            val hash = senderNameLabel.fold(0) { acc,
                                                                 char -> acc * 31 + char.code }
                            val nicknames = run {
                                val remoteNames = SupercellId.getRemoteConfigurationListOfStrings(
                                    RemoteConfigKey.NAMES
                                )
                                // When the remote list is missing, a single name is used, so every
                                // sender gets the same one.
                                remoteNames ?: listOf("archer")
                            }
                            // The hash chooses the entry. For example, 3105 with three names gives
                            // 3105 % 3 = 0, the first name. The same name always maps to the same
                            // entry.
                            val name = nicknames[abs(hash) % nicknames.size]
                            val gradients = run {
                                val remoteGradients =
                                    SupercellId.getRemoteConfigurationListOfListOfStrings(
                                        RemoteConfigKey.GRADIENTS
                                    )
                                remoteGradients ?: listOf(listOf("#E9E9E9", "#E9E9E9"))
                            }
                            // The name hash chooses the gradient set the same way. Each set must
                            // have at least two entries because indexes 0 and 1 are read.
                            val setIndex = abs(hash) % gradients.size
                            val gradientSet = gradients[setIndex]
                            val version = "0"
                            val gradientStart = gradientSet[0]
                            val gradientEnd = gradientSet[1]
                            // The avatar string is four comma-joined fields: version, name,
                            // gradient start, gradient end.
                            ProfileImage.Avatar("$version,$name,$gradientStart,$gradientEnd")
                        } else if (imageURL != null) {
                            ProfileImage.Image(imageURL)
                        } else {
                            val avatarImage = sender.avatarImage
                            if (avatarImage != null) {
                                ProfileImage.Avatar(avatarImage)
                            } else {
                                ProfileImage.Empty
                            }
                        }
                    senderImageView.loadProfileImage(profileImage)

                    val senderNameLabelView = findViewById<TextView>(
                        R.id.senderNameLabel
                    )
                    senderNameLabelView.text = senderNameLabel

                    val messageLabelView = findViewById<TextView>(
                        R.id.messageLabel
                    )
                    messageLabelView.text = item.chatMessage.message
                }

                is ErrorRow -> {
                    val errorContainer = findViewById<LinearLayout>(
                        R.id.errorContainer
                    )
                    // The layout params may be null, so the margin is set only when they exist.
                    // requestLayout then applies the new margin.
                    val layoutParams = errorContainer.marginLayoutParams
                    layoutParams?.topMargin = 0
                    errorContainer.requestLayout()

                    val retryButton = findViewById<WidthAdjustingMultilineButton>(
                        R.id.errorRetryButton
                    )
                    // A new listener is set on every bind, replacing the one from the previous
                    // bind. Retry starts a fresh load through the fragment.
                    retryButton.setOnClickListener {
                        fragment.loadFeed()
                    }
                }

                else -> {}
            }
        }
    }
}
