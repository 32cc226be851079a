package app.profile.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialogs2.AnimatedFragment
import com.sellerex.id.R

class HeadFragment : AnimatedFragment() {

    /**
     * Maps resource id to the view looked up under the fragment's view.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    override fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedViewById(resId: Int): View? {
        // getOrPut stores nothing for a null result, so a missing view is looked up again on each
        // call.
        return viewCache.getOrPut(resId) { view?.findViewById(resId) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_profile_image_editor_head, container, false)

    /**
     * The cache is cleared after super.onDestroyView(), so views from a previous layout are never returned.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
