package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.j0_2
import androidx.fragment.app.s1_2
import androidx.fragment.app.x1_2
import com.sellerex.id.SupercellId

class TabPagerAdapter(
    fm: s1_2,
    var tabs: List<SubPageTabData>,
    val onPageSelected: (View?) -> Unit,
) : x1_2(fm) {
    var selectedView: View? = null
    override fun e(): Int = tabs.size

    override fun g(position: Int): CharSequence {
        return SupercellId.sharedServices.localization.getText(tabs[position].titleKey)
    }

    // Reports the view of the newly selected page when it changes
    override fun q(container: ViewGroup, position: Int, obj: Any) {
        super.q(container, position, obj)
        val fragment = obj as? j0_2
        val view = fragment?.K
        // The callback fires only when the view differs, so repeated calls for the same page stay
        // silent; non-fragment or viewless pages report null.
        if (view != selectedView) {
            selectedView = view
            onPageSelected.invoke(view)
        }
    }

    override fun v(position: Int): j0_2 {
        // Each call creates a new instance through the no-argument constructor, failing if the
        // class has none.
        return tabs[position].fragmentClass.newInstance() as j0_2
    }
}
