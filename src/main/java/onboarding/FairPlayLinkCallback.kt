/*
 * Takes the loaded guidelines text and shows it in the nickname page's fair-play view as one link
 * to the url given at construction. Does nothing once the fragment or its view is gone.
 */
package onboarding

import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.widget.TextView
import com.sellerex.id.R
import java.lang.ref.WeakReference

class FairPlayLinkCallback(val fragmentRef: WeakReference<NicknameFragment>, val url: String) : (String) -> Unit {
  override fun invoke(text: String) {
    fragmentRef.get()?.apply {
      val textView = view?.findViewById<TextView>(R.id.fair_play_text_view)
      textView?.run {
        val spannable = SpannableString(text)
        // The span runs from 0 to text.length, so every character opens the same url, and an empty
        // text gives no clickable area.
        spannable.setSpan(URLSpan(url), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannable
      }
    }
  }
}
