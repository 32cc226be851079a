/*
 * Wraps an inflated avatar editor that has an under-review overlay. Each show call passes its
 * content to the inner AvatarEditView and then sets the overlay's visibility: off for avatars and
 * gradients, and following the flag for custom images.
 */
package com.sellerex.id.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.sellerex.id.R

class MyAvatarEditView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(
    context, attrs
) {
    /**
     * The lookups are lazy so they run only after the init block has inflated the layout into this
     * frame.
     */
    private val imageViewLazy = lazy { findViewById<AvatarEditView>(R.id.imageView) }
    private val imageView by imageViewLazy

    private val underReviewViewLazy = lazy { findViewById<ViewGroup>(R.id.imageUnderReview) }
    private val underReviewView by underReviewViewLazy

    init {
        inflate(context, R.layout.my_avatar_edit_view, this)
    }

    fun showAvatar(avatarName: String, imageAnimation: SlideDirection) {
        imageView.setAvatar(avatarName, imageAnimation)
        setUnderReview(false)
    }

    fun showBackgroundGradient(startColor: Int, endColor : Int, bgAnimation: SlideDirection) {
        imageView.setBackgroundGradient(startColor, endColor, bgAnimation)
        setUnderReview(false)
    }

    fun showCustomImage(imageUrl: String, underReview: Boolean) {
        imageView.setCustomImageUrl(imageUrl)
        setUnderReview(underReview)
    }

    fun setUnderReview(underReview: Boolean) {
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        underReviewView.visibility = if (underReview) View.VISIBLE else View.GONE
    }
}
