/*
 * Lists avatar images by name and loads each row's portrait from the shared assets. The row at
 * selectedIndex gets a bouncing checkmark and an outer circle. A click sends the image name and a
 * direction to onItemClick, judged against the selection at click time: rows before it give
 * FROM_LEFT, rows after it FROM_RIGHT, and the selected row NONE.
 */
package app.profile.image

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.Avatar
import app.ui.AvatarBackground
import app.ui.AvatarImageLoader
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.SlideDirection
import functions.BinaryFunction

class ImageAdapter(
    val context: Context,
    val onItemClick: BinaryFunction<String, SlideDirection, Unit>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<String> = emptyList()

    /**
     * -1 means no selection. Assigning this triggers no rebind, so rows show the new mark only the
     * next time they are bound.
     */
    var selectedIndex = -1

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ImageViewHolder).apply {

            val image = items[position]

        if (selectedIndex == position) {
            itemView.findViewById<ImageView>(R.id.checkmark).visibility = View.VISIBLE
            itemView.findViewById<ImageView>(R.id.checkmark).startAnimation(AnimationUtils.loadAnimation(context, R.anim.bounce))
            itemView.findViewById<ImageView>(R.id.image_outer_circle).visibility = View.VISIBLE
        }

        else {
            // Clears any bounce the recycled holder carried over from a previously selected row
            // before hiding the checkmark.
            itemView.findViewById<ImageView>(R.id.checkmark).clearAnimation()
            itemView.findViewById<ImageView>(R.id.checkmark).visibility = View.INVISIBLE
                itemView.findViewById<ImageView>(R.id.image_outer_circle).visibility = View.INVISIBLE
        }
        itemView.setOnClickListener {
                val direction = when {
                    position < selectedIndex -> SlideDirection.FROM_LEFT
                    position > selectedIndex -> SlideDirection.FROM_RIGHT
                    else -> SlideDirection.NONE
                }

                this@ImageAdapter.onItemClick.invoke(image, direction)
            }

        // Every bind starts a new load of portraits.png for this row's ShapeableImageView, using
        // an avatar whose two background colors are both 0.
        val avatar = Avatar(image, AvatarBackground(0, 0))
        val imageView = itemView.findViewById<ShapeableImageView>(R.id.profile_image_list_item)
        SupercellId.sharedServices.assets.loadImage("portraits.png", AvatarImageLoader(avatar, imageView))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
         ImageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.fragment_profile_image_editor_avatar_image_item, parent, false)
        )
}
