/*
 * Runs the nickname onboarding page. It keeps the trimmed nickname and its validation result in
 * step with the edit text, and dims or disables the continue button from validationResult and
 * isBusy. Edits reach onNicknameChanged through NicknameTextWatcher. The fair-play text is filled
 * in two async steps: the link url is loaded, then GuidelinesCallback loads the text and
 * FairPlayLinkCallback sets it, all through a weak reference. The fragment adds itself as a result
 * listener in onViewCreated and removes itself in onDestroyView; onResult clears isBusy.
 */
package onboarding

import android.os.Bundle
import android.text.InputFilter
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.t0_2
import androidx.recyclerview.widget.x_2
import api.ErrorCodeException
import app.dialogs2.AnimatedDialogFragment
import app.dialogs2.ResultListener
import app.authentication.ServiceHelpers
import app.ui.ProfileConfig
import app.ui.setTextDimmed
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.WidthAdjustingMultilineButton
import java.lang.ref.WeakReference

class NicknameFragment : OnboardingBaseFragment(), ResultListener {

  @JvmField var nickname: String = ""
  @JvmField var lastNickname: String? = null
  /**
   * Null means the current nickname passed ProfileConfig.validateName. Non-null only dims the
   * continue button and does not disable it.
   */
  @JvmField var validationResult: ErrorCodeException? = null
  /**
   * Disables the continue button while true; in this class only onResult changes it, setting it
   * back to false.
   */
  @JvmField var isBusy: Boolean = false

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_onboarding_nickname_page, container, false)
  }

  override fun createDialog() {
    // Called before the onboarding flow is read; if onboardingFlow or nicknameFlow is null, no
    // subscription is made.
    ServiceHelpers.requireServices(SupercellId)
    onboardingFlow?.nicknameFlow?.run {
      // Subscribes this fragment to the nickname flow with its success and error actions
      t0_2.w(this, this@NicknameFragment, NicknamePrefillAction, InvalidNameErrorAction, null, 8)
    }
  }

  fun updateContinueButton() {
    view?.findViewById<WidthAdjustingMultilineButton>(R.id.nickname_continue_button)?.run {
      // Dimming and enabling are separate, so an invalid name leaves the button clickable unless
      // the page is busy.
      setTextDimmed(validationResult != null)
    }
    view?.findViewById<WidthAdjustingMultilineButton>(R.id.nickname_continue_button)?.run {
      isEnabled = !isBusy
    }
  }

  fun onNicknameChanged() {
    // Trimmed before validation, so leading or trailing spaces never count toward the name or its
    // length.
    nickname = requireView().findViewById<EditText>(R.id.nickname_edit_text).text.toString().trim()
    validationResult = ProfileConfig.validateName(nickname)
    updateContinueButton()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    x_2.h(this)?.addListener(this)
    // Appends a length filter to any existing filters rather than replacing them; when
    // maxNameLength is null, no limit is added.
    ProfileConfig.maxNameLength?.toInt()?.let { maxLength ->
      requireView().findViewById<EditText>(R.id.nickname_edit_text).run {
        filters = filters + InputFilter.LengthFilter(maxLength)
      }
    }
    // Runs once before any edit so that validationResult and the button reflect the initial text.
    onNicknameChanged()

    this.view?.findViewById<WidthAdjustingMultilineButton>(R.id.nickname_continue_button)?.run {
      setOnClickListener(ContinueClickListener(this@NicknameFragment))
    }

    requireView().findViewById<EditText>(R.id.nickname_edit_text)
      .addTextChangedListener(NicknameTextWatcher(this@NicknameFragment))
    requireView().findViewById<EditText>(R.id.nickname_edit_text)
      .onFocusChangeListener = NicknameFocusListener(this@NicknameFragment)

    this.view?.findViewById<TextView>(R.id.fair_play_text_view)?.run {
      // A link movement method is needed for the URLSpan set later by FairPlayLinkCallback to
      // respond to taps.
      movementMethod = LinkMovementMethod.getInstance()
    }

    this.view?.findViewById<TextView>(R.id.fair_play_text_view)?.run {
      linksClickable = true
    }

    // Weak so a slow asset load cannot keep the fragment alive; each callback skips its work once
    // the fragment is gone.
    val reference = WeakReference(this@NicknameFragment)
    SupercellId.sharedServices.assets.loadText(
      "onboarding_sfp_guidelines_link", GuidelinesCallback(reference))
  }

  override fun onDestroyView() {
    // Matches the addListener in onViewCreated, so the fragment is not left registered after its
    // view is destroyed.
    x_2.h(this)?.removeListener(this)
    super.onDestroyView()
  }

  override fun onResult(dialog: AnimatedDialogFragment) {
    // A finished dialog ends the busy state, and the button is refreshed to be enabled again.
    isBusy = false
    updateContinueButton()
  }

}
