/*
 * Builds a dialog from a shared frame layout, with a caller-chosen layout inflated into its
 * custom_view slot. newInstance stores that layout id and three localization keys in the arguments
 * bundle. onViewCreated first hands the root view to the optional ready callback. It then wires
 * the button, spring-scales the container in and fills the title, text and button. All lookups go
 * through findViewCached, whose map is emptied when the view is destroyed.
 */
package app.dialogs2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import app.assets.setTextByKey
import app.assets.setTextByKeyOnly
import com.sellerex.id.R
import com.sellerex.id.view.WidthAdjustingMultilineButton
import java.util.LinkedHashMap

/**
 * CustomDialogFragment: A dialog with customizable content.
 */
class CustomDialogFragment : AnimatedDialogFragment() {
  /**
   * Runs before the texts are applied, so any title, text or button text it sets is replaced when
   * all three arguments are non-empty.
   */
  private var onViewReadyCallback: ((CustomDialogFragment, View) -> Unit)? = null
  @JvmField
  var onDismissCallback: (() -> Any?)? = null

  fun setOnViewReadyCallback(onViewReadyCallback: ((CustomDialogFragment, View) -> Unit)?) {
    this.onViewReadyCallback = onViewReadyCallback
  }

  fun setOnDismissCallback(onDismissCallback: (() -> Any?)?) {
    this.onDismissCallback = onDismissCallback
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // getInt returns a non-null Int, so this null return happens only when the fragment has no
    // arguments bundle.
    val customResource = arguments?.getInt("custom_view") ?: return null
    with(inflater.inflate(R.layout.fragment_custom_dialog, container, false)) {
      // Add custom view to the dialog view
      inflater.inflate(customResource, findViewById<FrameLayout>(R.id.custom_view), true)
      // Returns the outer dialog layout from the with receiver; with attachToRoot true, the inner
      // inflate would return the FrameLayout instead.
      return this
    }
  }

  public override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
    val callback = onViewReadyCallback
    if (callback != null) {
      callback(this, v)
    }
    val title = arguments?.getString("title")
    val text = arguments?.getString("text")
    val button = arguments?.getString("button")
    (findViewCached(R.id.button) as WidthAdjustingMultilineButton).setOnClickListener(ButtonClickListener2(this))
    // Both axes start at 0.8 and spring to 1 with damping 0.3, so the container overshoots and
    // bounces before settling.
    with (findViewCached(R.id.container) as LinearLayout) {
      scaleX = 0.8f
      scaleY = 0.8f

      // Start the spring animation for scaling up the dialog
      SpringAnimation(this, DynamicAnimation.SCALE_X, 1f).apply {
        spring.dampingRatio = 0.3f
        spring.stiffness = 400f
      }.start()
      SpringAnimation(this, DynamicAnimation.SCALE_Y, 1f).apply {
        spring.dampingRatio = 0.3f
        spring.stiffness = 400f
      }.start()
    }

    // If any of the three is null or empty, none of them is set and the layout's own texts stay.
    if (!title.isNullOrEmpty() && !text.isNullOrEmpty() && !button.isNullOrEmpty()) {
      (findViewCached(R.id.title) as TextView).setTextByKey(title, null)
      (findViewCached(R.id.text) as TextView).setTextByKeyOnly(text)
      (findViewCached(R.id.button) as WidthAdjustingMultilineButton).setTextByKey(button, null)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    clearViewCache()
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    androidx.recyclerview.widget.x_2.h(this)?.notifyListenersOfDialog(this)
  }

  private val cachedViews = LinkedHashMap<Int, View>()
  override fun clearViewCache() = cachedViews.clear()

  fun findViewCached(id: Int): View? {
    var cached = cachedViews[id]
    if (cached == null) {
      // Only found views are stored; with no view or no match it returns null, and a later call
      // searches again.
      cached = view?.findViewById<View>(id) ?: return null
      cachedViews[id] = cached
    }
    return cached
  }

  companion object {
    /**
     * A dialog that shows the layout [customView] under the title, text and button of the given
     * localization keys.
     */
    fun newInstance(customView: Int, title: String, text: String, button: String): CustomDialogFragment =
      CustomDialogFragment().apply {
        arguments = bundleOf("custom_view" to customView, "title" to title, "text" to text, "button" to button)
      }
  }
}
