/*
 * Shows one tutorial content page: it inflates the content layout, lets TutorialBaseFragment wire
 * the action button, and then fills the image, title, description and button text from string keys
 * in its arguments.
 */
package tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.assets.loadImageByKey
import app.assets.setTextByKey
import com.sellerex.id.R

class TutorialContentFragment : TutorialBaseFragment() {

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_tutorial_content_page, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Each !! throws if arguments or the named key is missing, so the fragment needs imageKey,
    // titleKey, descriptionKey and actionKey; only the image view may be absent from the layout.
    view.findViewById<ImageView>(R.id.image)?.loadImageByKey(arguments!!.getString("imageKey")!!, true)
    view.findViewById<TextView>(R.id.title).setTextByKey(arguments!!.getString("titleKey")!!, null)
    view.findViewById<TextView>(R.id.description).setTextByKey(arguments!!.getString("descriptionKey")!!, null)
    view.findViewById<Button>(R.id.button).setTextByKey(arguments!!.getString("actionKey")!!, null)
  }
}
