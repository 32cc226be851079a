/*
 * Shows avatar background choices as rows, each with an oval gradient running from the item's
 * start color to its end color. The row at selectedIndex gets a bouncing check and an outer
 * circle. A click does not change the selection; it sends the item and a slide direction to
 * onItemClick. setSelectedIndex then moves the mark by rebinding the old row and the new one.
 */
package app.profile.image

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.AvatarBackground
import com.sellerex.id.R
import com.sellerex.id.view.SlideDirection
import functions.BinaryFunction
import androidx.core.view.ViewCompat

class BackgroundAdapter(
    val context: Context,
    val onItemClick: BinaryFunction<AvatarBackground, SlideDirection, Unit>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<AvatarBackground> = emptyList()

    /**
     * -1 means nothing is selected. Every position is then greater, so a click reports FROM_RIGHT.
     */
    private var selectedIndex = -1

    override fun getItemCount(): Int = items.size

    /**
     * The holder must come from onCreateViewHolder; any other holder type throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BackgroundViewHolder).apply {

        val background = items[position]

        // Each bind makes a new drawable running from top-left to bottom-right, so recycled rows
        // never share one.
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            intArrayOf(background.startColor, background.endColor)
        ).apply {
            shape = GradientDrawable.OVAL
        }

        // view is the same View the holder passed to ViewHolder, so this is the same row as
        // itemView.
        ViewCompat.setBackground(view.findViewById<ImageView>(R.id.background_image), gradientDrawable)

        if (selectedIndex == position) {
                itemView.findViewById<ImageView>(R.id.background_selected).visibility = View.VISIBLE
                // The bounce restarts each time the selected row is rebound, for example after
                // setSelectedIndex notifies it.
                itemView.findViewById<ImageView>(R.id.background_selected).startAnimation(AnimationUtils.loadAnimation(context, R.anim.bounce))
                itemView.findViewById<ImageView>(R.id.background_outer_circle).visibility = View.VISIBLE
            }
        else {
                // A recycled holder may still be running the bounce from the row it showed before,
                // so the animation is cleared before the view is hidden.
                itemView.findViewById<ImageView>(R.id.background_selected).clearAnimation()
                itemView.findViewById<ImageView>(R.id.background_selected).visibility = View.INVISIBLE
                itemView.findViewById<ImageView>(R.id.background_outer_circle).visibility = View.INVISIBLE
            }
        itemView.setOnClickListener {
            // position is fixed at bind time, but selectedIndex is read when the click happens.
            // Rows before the selection slide in from the left, rows after it from the right.
            val direction = when {
                position < selectedIndex -> SlideDirection.FROM_LEFT
                position > selectedIndex -> SlideDirection.FROM_RIGHT
                else -> SlideDirection.NONE
            }

            this@BackgroundAdapter.onItemClick.invoke(background, direction)
        }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
         BackgroundViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.fragment_profile_image_editor_avatar_background_item, parent, false)
        )


    /**
     * Rebinds the old row to drop its mark and the new row to show it. When nothing was selected
     * (-1), only the new row is notified. Moving from 2 to 5 notifies 2, then 5.
     */
    fun setSelectedIndex(position: Int) {
            val previousIndex = selectedIndex
            selectedIndex = position
            if (previousIndex >= 0)
                notifyItemChanged(previousIndex)
            notifyItemChanged(
                selectedIndex)
        }
    }
