/*
 * Wraps an image row; the view is reachable only as itemView.
 */
package app.profile.image

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ImageViewHolder(
    view: View
) : RecyclerView.ViewHolder(view)
