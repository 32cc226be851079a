/*
 * On each scroll of the list, forwards the header, select-all background, container, adapter, a
 * value obtained from the RecyclerView and the vertical delta to
 * InviteFriendsFragment.updateStickyHeader, which holds the header logic. The horizontal delta is
 * ignored.
 */
package onboarding

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.i0_2

class SelectAllScrollListener(private val fragment: InviteFriendsFragment, private val headerView: View, private val selectAllBackground: View, private val container: FrameLayout, private val selectionAdapter: ProfileRingDrawable) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        InviteFriendsFragment.updateStickyHeader(fragment, headerView, selectAllBackground, container, selectionAdapter, i0_2.a(0, recyclerView), dy)
    }
}
