/*
 * Binds the chat dialog's rows to their views: message rows get margins that depend on position,
 * plus the sender's picture, name and text, and error rows get a retry button. Rows of any other
 * kind get no binding here. Items change only through differ, whose UpdateDataFunction swaps the
 * list and dispatches the changes, so onBindItem always reads the list from the last accepted
 * diff.
 */
package app.chat

import app.assets.loadProfileImage
import app.ui.Comparable
import app.ui.ErrorRow
import app.ui.ItemAdapter
import app.ui.ItemViewHolder
import app.ui.UiSubscriber
import app.ui.marginLayoutParams
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.billingclient.api.i0_2
import com.google.android.material.imageview.ShapeableImageView
import com.google.crypto.tink.shaded.protobuf.s2_2
import com.sellerex.id.R
import com.sellerex.id.model.ProfileImage
import com.sellerex.id.util.RowDiffUtilResult
import com.sellerex.id.view.WidthAdjustingMultilineButton

internal class ChatMessagesAdapter2(
    private val dialog: ChatMessagesDialog
) : ItemAdapter(emptyList()) {
    
    /**
     * Built with UpdateDataFunction, which applies a RowDiffUtilResult to this adapter, and
     * ExceptionIgnorer, which discards any Exception it is given; LoadMessagesHandler binds each
     * new diff here.
     */
    val differ = UiSubscriber<RowDiffUtilResult>(
        UpdateDataFunction(this), 
        ExceptionIgnorer
    )
    
    override fun onBindItem(holder: ItemViewHolder, position: Int, data: Comparable) { holder.apply {
        when (data) {
            is EmbeddedChatMessageRow -> {
                // The first row drops its left margin and the last row drops its right margin.
                // With five items, position 0 gets left 0 and position 4 gets right 0, while
                // positions 1 to 3 use list_padding_horizontal on both sides.
                val leftMargin = if (position == 0) 
                    0 
                else 
                    containerView.resources.getDimensionPixelSize(R.dimen.list_padding_horizontal)
                
                val rightMargin = if (position == items.size - 1)
                    0
                else
                    containerView.resources.getDimensionPixelSize(R.dimen.list_padding_horizontal)
    
                s2_2.b(
                    containerView.findViewById<ConstraintLayout>(R.id.messageContainer),
                    i0_2.d(position, items),
                    i0_2.c(position, items),
                    leftMargin,
                    rightMargin
                )
    
                containerView.findViewById<ShapeableImageView>(R.id.senderImageView).let { imageView ->
                    val avatarImage = data.chatSender.avatarImage
                    val imageUrl = data.chatSender.imageURL

                    // The image URL takes precedence over the avatar
                    imageView.loadProfileImage(
                        when {
                            imageUrl != null -> ProfileImage.Image(imageUrl)
                            avatarImage != null -> ProfileImage.Avatar(avatarImage)
                            else -> ProfileImage.Empty
                        }
                    )
                }
                
                containerView.findViewById<TextView>(R.id.senderNameLabel).text =
                    data.chatSender.name
                containerView.findViewById<TextView>(R.id.messageLabel).text =
                    data.chatMessage.message
            }
            is ErrorRow -> {
                // The error container sits with no top margin. requestLayout makes the changed
                // margin take effect, and nothing changes if the view has no margin params.
                containerView.findViewById<LinearLayout>(R.id.errorContainer).also { container ->
                    container.marginLayoutParams?.topMargin = 0
                    container.requestLayout()
                }
                
                // Retry runs the same loadMessages the dialog runs on create, so the list is
                // replaced by whatever the new request returns.
                containerView.findViewById<WidthAdjustingMultilineButton>(R.id.errorRetryButton).setOnClickListener {
                    dialog.loadMessages()
                }
            }
        }
    } }
}
