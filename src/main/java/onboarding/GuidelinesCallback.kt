/*
 * First step of a two-stage load: given the guidelines link url, it loads the guidelines text and
 * passes both to FairPlayLinkCallback.
 */
package onboarding

import com.sellerex.id.SupercellId
import java.lang.ref.WeakReference

class GuidelinesCallback(private val fragmentRef: WeakReference<NicknameFragment>) : (String) -> Unit {
  override fun invoke(url: String) {
    SupercellId.sharedServices.assets.loadText("onboarding_sfp_guidelines_text", FairPlayLinkCallback(fragmentRef, url))
  }
}
