/*
 * Puts the drawable at the start side of the playing-name label found in view, with its own size,
 * and clears the other sides. The label argument is ignored.
 */
package friends

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.sellerex.id.R

class PlayingNameDrawableSetter(
  private val view: View,
 private val drawable: BitmapDrawable
) : Function1<TextView, Unit> {

    override operator fun invoke(label: TextView) {
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(view.findViewById<TextView>(R.id.friendPlayingNameLabel), drawable, null, null, null)
    }
}
