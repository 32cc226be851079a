/*
 * Shows an error dialog built from a NormalizedError, with the title, body and button text looked
 * up by key. In onCreate, a newly created dialog dismisses the one recorded in the companion's
 * weak current reference and records itself in its place. It then inflates the layout under the
 * configured locale and layout direction, fades the content in, and springs the container up to
 * full size. Pressing the OK button fades the content out over 150 ms and hands the dialog to
 * DismissOnAnimationEnd, which dismisses it when that fade ends.
 */
package app.dialogs

import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.x_2
import app.assets.loadImageByKey
import app.assets.setTextByKey
import app.assets.setTextWithReplacementMap
import app.dialogs2.WindowClientDialog
import app.motion.Easings
import app.ui.setFont
import app.ui.setAccessibilityAndTouch
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.view.WidthAdjustingMultilineButton
import dialog.isRtl
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.core.view.ViewCompat
import java.lang.ref.WeakReference

internal class ErrorDialog(activity: Activity, val error: NormalizedError) :
  WindowClientDialog(activity, R.style.SupercellIdTheme) {

  /**
   * Held weakly so the dialog does not keep the activity reachable. If the activity has been
   * cleared, onCreate stops right after super.onCreate and no content is set.
   */
  val activityRef = WeakReference(activity)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val activity = activityRef.get() ?: return

    // The earlier dialog is dismissed only if it is still reachable and is not this one, so a new
    // error replaces the old one instead of stacking on it.
    current?.get()?.let {
      if (it != this) {
        it.dismiss()
      }
    }
    current = WeakReference(this)

    requestWindowFeature(Window.FEATURE_NO_TITLE)
    window?.let { window ->
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
      }
      // When x_2.n is true for the activity, the window goes fullscreen, and FLAG_NOT_TOUCH_MODAL
      // lets touches outside the window reach the windows behind it.
      if (x_2.n(activity)) {
        window.addFlags(
          WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
      }
    }

    val superCellId = SupercellId
    val sharedServices = superCellId.sharedServices
    val locale = sharedServices.config.locale

    // Copies the activity's configuration with the locale from the shared config, so the inflated
    // layout resolves its resources in that locale. The layout direction is then forced from isRtl
    // rather than derived from the configuration.
    val configuration = Configuration(activity.resources.configuration).also { it.setLocale(locale) }
    val errorDialogView = LayoutInflater.from(activity.createConfigurationContext(configuration))
      .inflate(R.layout.dialog_error, null, false)
      .also { view ->
        ViewCompat.setLayoutDirection(
          view, when (superCellId.isRtl()) {
            false -> View.LAYOUT_DIRECTION_LTR
            true -> View.LAYOUT_DIRECTION_RTL
          }
        )
      }

    setContentView(errorDialogView)

    with(errorDialogView) {
      // Starts fully transparent and fades to opaque over 300 ms.
      alpha = 0.0f
      animate()
        .setDuration(300)
        .setInterpolator(Easings.easeOut)
        .alpha(1.0f)
        .start()
    }
    
    val logo: ImageView = findViewById(R.id.logoImageView)
    logo.loadImageByKey("AccountIconBig.png", true)

    findViewById<TextView>(R.id.errorTitleTextView).setFont(R.font.supercell_text_android_md)
    findViewById<TextView>(R.id.errorTitleTextView).setTextByKey(error.titleKey, null)

    findViewById<TextView>(R.id.errorTextTextView).setFont(R.font.supercell_text_android_md)
    // textReplacement is a single pair, which becomes a one-entry map; when it is null, an empty
    // map is passed.
    findViewById<TextView>(R.id.errorTextTextView).setTextWithReplacementMap(
      error.textKey,
      error.textReplacement?.let { mapOf(it) } ?: emptyMap()
    )

    findViewById<WidthAdjustingMultilineButton>(R.id.errorOkButton).apply {
      setFont(R.font.supercell_text_android_bd)
      setAccessibilityAndTouch(0, 0)
      // A blank buttonKey, including an empty one, falls back to the generic button key.
      setTextByKey(this@ErrorDialog.error.buttonKey.takeIf { it.isNotBlank() } ?: "api_error_generic_btn", null)

      setOnClickListener {
        errorDialogView.fadeOutAndDismiss(this@ErrorDialog)
      }
    }

    findViewById<LinearLayout>(R.id.errorContainer).apply {
      // Starts at 80% size. A damping ratio of 0.3 is below 1, so each axis overshoots 1.0 and
      // oscillates before settling.
      scaleX = 0.8f
      scaleY = 0.8f

      SpringAnimation(this, DynamicAnimation.SCALE_X, 1.0f).apply {
        spring.setDampingRatio(0.3f)
        spring.setStiffness(400.0f)
        start()
      }

      SpringAnimation(this, DynamicAnimation.SCALE_Y, 1.0f).apply {
        spring.setDampingRatio(0.3f)
        spring.setStiffness(400.0f)
        start()
      }
    }
  }

  companion object {

    // The error dialog shown last; a new one dismisses it.
    var current: WeakReference<ErrorDialog>? = null

    /**
     * Fades to transparent over 150 ms. The dialog is dismissed only when this animation ends,
     * through DismissOnAnimationEnd.
     */
    private fun View.fadeOutAndDismiss(dialog: ErrorDialog) {
      animate()
        .setDuration(150)
        .setInterpolator(Easings.easeOut)
        .alpha(0f)
        .setListener(DismissOnAnimationEnd(dialog))
        .start()
    }
  }
}
