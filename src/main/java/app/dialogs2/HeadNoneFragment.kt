/*
 * Animated fragment whose view is the fragment_head_none layout, inflated without attaching it to
 * the parent. clearViewCache is overridden to empty this class's own map, and onDestroyView calls
 * it after the base teardown.
 */
package app.dialogs2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sellerex.id.R

class HeadNoneFragment : AnimatedFragment() {
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_head_none, parent, false)

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
