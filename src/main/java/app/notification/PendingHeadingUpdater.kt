/*
 * Takes the loaded heading text, applies its substitutions and colours it black. It then stores
 * the heading, and the avatar image if one exists, in the shared values map. Finally it renders
 * the message text under headingKey with every value filled in.
 */
package app.notification

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import app.assets.applyBracketSpans
import app.assets.setTextWithReplacementMap
import app.contracts.TextDirections
import app.profile.VideoMath
import app.ui.CenteredImageSpan
import com.android.billingclient.api.o0_2
import com.sellerex.id.R
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference

internal class PendingHeadingUpdater(
  private val viewRef: WeakReference<TextView>,
  private val headingValues: MutableMap<String, CharSequence>,
  private val avatarDrawable: Drawable?,
  private val headingKey: String,
  private val substitutions: Map<String, String>,
) : Function1<String, Unit> {
  override fun invoke(headingLocalization: String) {
    // Returns without effect once the text view has been garbage collected.
    val view = viewRef.get() ?: return
    // Placeholders in the heading are filled from substitutions, such as the pending count.
    val styledHeading = applyBracketSpans(headingLocalization, ReplacementAppender(substitutions))
    val heading = SpannableStringBuilder()
    o0_2.c(
      heading,
      styledHeading,
      Pair(ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.black)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE),
    )
    // This writes into the map passed in by the caller, so the entry stays there for later renders
    // too.
    headingValues["heading"] = heading
    val drawable = avatarDrawable
    if (drawable != null) {
      // The image is scaled to 18 dp tall with its aspect ratio kept. At density 2 the height is
      // 36 px, so a 300×100 drawable becomes 108×36.
      val height = VideoMath.roundToInt(18 * TextDirections.density)
      val width = drawable.intrinsicWidth * height / drawable.intrinsicHeight
      drawable.bounds = Rect(0, 0, width, height)
      val avatars = SpannableStringBuilder()
      // A single space carries the image span, so the avatars take up one character's place in the
      // text.
      o0_2.c(
        avatars,
        " ",
        Pair(CenteredImageSpan(drawable), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE),
      )
      // The "avatars" key is only added when a drawable arrived.
      headingValues["avatars"] = avatars
    }
    // headingKey holds the message key here, and the message is filled with heading, avatars, name
    // and rest_count values.
    view.setTextWithReplacementMap(headingKey, headingValues)
  }
}
