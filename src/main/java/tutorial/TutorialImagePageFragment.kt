/*
 * Image-only page for the image pager: it inflates the image layout and loads the picture named by
 * its "imageKey" argument, and as a BaseOverlayFragment it gets no button wiring or analytics
 * label.
 */
package tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.assets.loadImageByKey
import app.dialogs2.BaseOverlayFragment
import com.sellerex.id.R

class TutorialImagePageFragment : BaseOverlayFragment() {

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_tutorial_image_page, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Throws if arguments or imageKey is missing; a layout without R.id.image is skipped.
    view.findViewById<ImageView>(R.id.image)?.loadImageByKey(arguments!!.getString("imageKey")!!, true)
  }
}
