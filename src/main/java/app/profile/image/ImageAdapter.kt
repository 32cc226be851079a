package app.profile.image

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.b1_2
import androidx.recyclerview.widget.e2_2
import app.ui.Avatar
import app.ui.AvatarBackground
import app.ui.AvatarImageLoader
import app.util2.Unit
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.SlideDirection
import functions.BinaryFunction
import xa.EmptyLists

/**
 * Shows avatar image names. A click reports the name and a slide direction relative to
 * selectedIndex.
 */
class ImageAdapter(
    val context: Context,
    val onItemClick: BinaryFunction<String, SlideDirection, Unit>
) : b1_2() {

    var items: List<String> = EmptyLists.INSTANCE

    /**
     * -1 means nothing is selected. This is a plain property, so setting it does not rebind any
     * row.
     */
    var selectedIndex = -1

    override fun b(): Int = items.size

    override fun e(holder: e2_2, position: Int) {
        (holder as ImageViewHolder).apply {

            val image = items[position]

        // The selected row shows the checkmark with a bounce; other rows clear both markers so
        // recycled views are reset.
        if (selectedIndex == position) {
            d.findViewById<ImageView>(R.id.checkmark).visibility = View.VISIBLE
            d.findViewById<ImageView>(R.id.checkmark).startAnimation(AnimationUtils.loadAnimation(context, R.anim.bounce))
            d.findViewById<ImageView>(R.id.image_outer_circle).visibility = View.VISIBLE
        }

        else {
            d.findViewById<ImageView>(R.id.checkmark).clearAnimation()
            d.findViewById<ImageView>(R.id.checkmark).visibility = View.INVISIBLE
                d.findViewById<ImageView>(R.id.image_outer_circle).visibility = View.INVISIBLE
        }
        d.setOnClickListener {
                val direction = when {
                    position < selectedIndex -> SlideDirection.Right
                    position > selectedIndex -> SlideDirection.Left
                    else -> SlideDirection.Center
                }

                this@ImageAdapter.onItemClick.invoke(image, direction)
            }

        // The avatar gets zero for both background colours, so only the image name differs between
        // rows.
        val avatar = Avatar(image, AvatarBackground(0, 0))
        val imageView = d.findViewById<ShapeableImageView>(R.id.profile_image_list_item)
        // Every bind starts a new load from the "portraits.png" asset into this row's image view.
        SupercellId.sharedServices.imageAssets().load("portraits.png", AvatarImageLoader(avatar, imageView))
        }
    }

    override fun f(parent: RecyclerView, viewType: Int): e2_2 =
         ImageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.fragment_profile_image_editor_avatar_image_item, parent, false)
        )
}
