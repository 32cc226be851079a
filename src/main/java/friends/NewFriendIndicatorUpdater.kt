/*
 * Given any view, looks up the new-friend indicator and the friend image in the holder's container
 * and passes both to p_2.h. The view argument is not used.
 */
package friends

import android.view.View
import android.widget.ImageView
import app.ui.ItemViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.google.protobuf.p_2
import com.sellerex.id.R

internal class NewFriendIndicatorUpdater(private val holder: ItemViewHolder): Function1<View, Unit> {

    override operator fun invoke(view: View) {
        with(holder.containerView) {
            p_2.h(findViewById<ImageView>(R.id.newFriendIndicator), findViewById<ShapeableImageView>(R.id.friendImageView))
        }
    }
}
