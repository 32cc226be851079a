/*
 * Cover page of the tutorial: it only inflates the cover layout, while the base class wires its
 * R.id.button and reads the "Intro 1" label that TutorialPageSupplier.COVER stores in its
 * arguments.
 */
package tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sellerex.id.R

class TutorialCoverFragment : TutorialBaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_tutorial_cover_page, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
