/*
 * Checks whether a TextView is all-caps on any API level, and builds a FlowHeadFragment with three
 * titles and a clampPosition flag in its arguments.
 */
package app.ui

import android.os.Build
import android.os.Bundle
import android.widget.TextView
import app.dialogs2.FlowHeadFragment

internal object TextViewUtils {
   fun isAllCaps(textView: TextView): Boolean {
      return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
         textView.isAllCaps
      } else { // TextView.isAllCaps is only available from API 28
         // Matches only this exact class name, so a subclass or other upper-casing transform reads
         // as false.
         textView.transformationMethod != null && textView.transformationMethod!!.javaClass.canonicalName.equals(
                 "android.text.method.AllCapsTransformationMethod")
      }
   }

   fun createTitledFragment(title0: String?, title1: String?, title2: String?,
                            clampPosition: Boolean): FlowHeadFragment {
      val fragment = FlowHeadFragment()
      // A new fragment has no arguments yet, so a fresh Bundle is used here.
      val args = if (fragment.arguments == null) Bundle() else fragment.arguments
      args!!.putString("title0", title0)
      args.putString("title1", title1)
      args.putString("title2", title2)
      args.putBoolean("clampPosition", clampPosition)
      fragment.arguments = args
      return fragment
   }
}
