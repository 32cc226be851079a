/*
 * Applies an optional TextStyle to a TextView and sets its text, with colour, size, line height
 * and any outline or shadow. When an outline or shadow is present, the text is split into runs of
 * one direction. Each run is wrapped with the formatter from PromotionNotification, and every word
 * then gets its own ShadowSpan. With no style, or a style without outline and shadow, the plain
 * text is set.
 */
package app.notification

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.text.TextDirectionHeuristicsCompat
import androidx.core.widget.TextViewCompat
import app.contracts.TextDirections
import app.friends4.OutlineStyle
import app.friends4.ShadowStyle
import app.friends4.TextStyle
import app.profile.VideoMath
import com.sellerex.id.SupercellId
import com.sellerex.id.view.ShadowSpan
import dialog.isRtl

internal class RichTextApplier(
  private val style: TextStyle?,
  private val highlighter: PromotionNotification,
  private val text: String,
) : Function1<TextView, Unit> {
  override fun invoke(view: TextView) {
    style?.textColor?.let { view.setTextColor(it) }
    // Any non-null style clears the view's own shadow layer, so drop shadows come only from the
    // spans below.
    style?.let { view.setShadowLayer(0f, 0f, 0f, 0) }
    // The style size is read as dp.
    style?.textSize?.let { view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it.toFloat()) }

    (style?.lineHeight)?.let {
      // The line height is given in dp and converted to whole pixels.
      TextViewCompat.setLineHeight(
          view,
          VideoMath.roundToInt(it * TextDirections.density),
      )
    }

    val outline: OutlineStyle? = style?.outline
    val shadow: ShadowStyle? = style?.shadow
    var displayText: CharSequence = this.text

    if (outline != null || shadow != null) {
      val spannable = SpannableStringBuilder()
      val bidiFormatter = highlighter.bidiFormatter
      var isRtl = bidiFormatter.isRtlContext
      var start = 0
      var end = 0
      // Wrap each run of words with the same direction separately
      for (wordMatch in PromotionNotification.WORD_PATTERN.findAll(displayText)) {
        val word = wordMatch.value
        val heuristic = TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR
        val newRtl = heuristic.isRtl(word, 0, word.length)
        // When the direction flips, the cut depends on the context. If the new word's direction
        // differs from the context, the cut is right before that word. Otherwise the cut stays at
        // the end of the previous word. In an LTR context, "abc אבג def" becomes "abc ", "אבג" and
        // " def", so separating spaces join the runs that match the context.
        if (isRtl != newRtl) {
          if (bidiFormatter.isRtlContext != newRtl) {
            end = wordMatch.range.first
          }
          val part = this.text.substring(start, end)
          if (part.isNotEmpty()) {
            spannable.append(bidiFormatter.unicodeWrap(part, heuristic).toString())
          }
          start = end
          isRtl = newRtl
        }
        end = wordMatch.range.last + 1
      }
      // The text left after the last cut is wrapped as the final run.
      if (start < this.text.length) {
        spannable.append(
            bidiFormatter.unicodeWrap(
                this.text.substring(start, this.text.length),
                TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR).toString())
      }

      // Missing outline or shadow parts default to 0. Widths and offsets are converted from dp to
      // pixels.
      val shadowColor = outline?.color ?: 0
      val outlineWidth = outline?.width?.times(TextDirections.density) ?: 0f

      val shadowRadius = shadow?.radius?.times(TextDirections.density) ?: 0f
      val shadowDx = shadow?.dx?.times(TextDirections.density) ?: 0f
      val shadowDy = shadow?.dy?.times(TextDirections.density) ?: 0f
      val shadowShadowColor = shadow?.shadowColor ?: 0

      // Words are matched again in the wrapped text, because wrapping can add characters and shift
      // offsets from the original text.
      for (next in PromotionNotification.WORD_PATTERN.findAll(spannable)) {
        spannable.setSpan(
            ShadowSpan(
                outlineWidth,
                shadowRadius,
                shadowDx,
                shadowDy,
                shadowColor,
                shadowShadowColor),
            next.range.first,
            next.range.last + 1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
      }
      displayText = spannable
    }
    view.text = displayText
    // As with the heading text, the direction comes from the app-wide RTL flag.
    view.textDirection =
        if (SupercellId.isRtl())
          View.TEXT_DIRECTION_RTL
        else
          View.TEXT_DIRECTION_LTR
  }
}
