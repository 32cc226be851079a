package app.profile.image

import android.view.View
import androidx.recyclerview.widget.e2_2

/**
 * Holds one inflated avatar-background item view.
 */
class BackgroundViewHolder(
    val view: View
) : e2_2(view)
