/*
 * Wraps every match of ARABIC_TEXT_PATTERN in an ArabicSpan as the text is edited; when such text
 * appears in an all-caps view, it turns off the view's all-caps and upper-cases the text itself
 * instead.
 */
package app.ui

import android.text.Annotation
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.widget.TextView
import com.sellerex.id.SupercellId
import com.sellerex.id.util.ArabicSpan

internal class ArabicTextWatcher(val textView: TextView)
   : TextWatcher {
   /**
    * Once onTextChanged sets it, nothing in this class clears it.
    */
   var forceUppercase = false

   override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

   override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      if (s == null) return
      if (ARABIC_TEXT_PATTERN.containsMatchIn(s)) {
         if (TextViewUtils.isAllCaps(textView)) {
            // upper-casing is then done by hand in afterTextChanged
            textView.isAllCaps = false
            forceUppercase = true
         }
      }
   }

   override fun afterTextChanged(s: Editable?) {
      if (s == null) return
      // the annotation marks text that has already been processed
      var found = false
      for (annotation in s.getSpans(0, s.length, Annotation::class.java)) {
         if (annotation.key == "SupercellIdApplyFixes") {
            found = true
            break
         }
      }
      if (found) return
      // The marker must be set before replace, because replace re-enters the watcher and that
      // nested call must find it and return.
      s.setSpan(Annotation("SupercellIdApplyFixes", "true"), 0, s.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
      if (forceUppercase) {
         val upper = s.toString().uppercase(SupercellId.sharedServices.config.locale)
         if (s.toString() != upper) {
            s.replace(0, s.length, upper)
         }
      }
      val matches = ARABIC_TEXT_PATTERN.findAll(s)
      for (match in matches) {
         // IntRange.last is inclusive but span ends are exclusive: a match over 3..5 gets a span
         // from 3 to 6.
         s.setSpan(ArabicSpan(), match.range.first, match.range.last + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
      }
   }
}
