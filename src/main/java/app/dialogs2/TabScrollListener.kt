/*
 * On every scroll, passes the container, the result of i0_2.a for the rounded maximum translation
 * and the recycler, and the vertical delta dy to applyScroll; dx is not used.
 */
package app.dialogs2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.i0_2
import kotlin.math.roundToInt

class TabScrollListener(
    private val fragment: AnimatedFragment,
    private val container: View,
    private val recycler: RecyclerView,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.applyScroll(container, i0_2.a(fragment.getMaxTranslation().roundToInt(), recycler), dy)
    }
}
