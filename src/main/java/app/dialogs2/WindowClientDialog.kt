/*
 * A Dialog that calls onWindowClientStart after its own start and onWindowClientStop before its
 * stop; subclasses cannot override onStop.
 */
package app.dialogs2

import android.app.Activity
import android.app.Dialog
import com.sellerex.id.SupercellId

open class WindowClientDialog(activity: Activity, theme: Int) : Dialog(activity, theme) {
  override fun onStart() {
    super.onStart();
    SupercellId.onWindowClientStart();
  }

  final override fun onStop() {
    SupercellId.onWindowClientStop();
    super.onStop();
  }
}
