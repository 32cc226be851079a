/*
 * Wraps a background row and exposes it as view, the same object as itemView.
 */
package app.profile.image

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BackgroundViewHolder(
    val view: View
) : RecyclerView.ViewHolder(view)
