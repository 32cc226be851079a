/*
 * Shows the current profile picture with an under-review badge. The static bindImage uses the
 * image's subtype to choose which source to pass to loadImageWithFallback, and it toggles the
 * badge.
 */
package com.sellerex.id.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.assets.loadImageWithFallback
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.R
import com.sellerex.id.model.MyProfileImage

class MyAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(
    context,
    attrs
) {

    private val imageViewLazy = lazy { findViewById<ShapeableImageView>(R.id.imageView) }
    private val imageView by imageViewLazy

    private val underReviewViewLazy = lazy { findViewById<ViewGroup>(R.id.imageUnderReview) }
    private val underReviewView by underReviewViewLazy

    init {
        inflate(context, R.layout.my_avatar_view, this)
    }

    companion object {
        @JvmStatic
        fun bindImage(view: MyAvatarView, image: MyProfileImage?) {
            // Each safe cast yields null unless the image is that subtype, so only the matching
            // source is passed; a null image passes three nulls.
            view.imageView.loadImageWithFallback(
                (image as? MyProfileImage.Avatar)?.avatarImage,
                (image as? MyProfileImage.Image)?.url,
                (image as? MyProfileImage.UnderReviewImage)?.url,
                true,
            )
            // The badge is visible only for UnderReviewImage; a null image or any other type hides
            // it.
            view.underReviewView.isVisible = image is MyProfileImage.UnderReviewImage
        }
    }
}
