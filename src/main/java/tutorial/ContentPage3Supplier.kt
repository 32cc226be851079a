/*
 * Supplies the fourth main pager page as the TutorialBaseFragment that k_2.d builds from
 * tutorial_4.png, the page-3 keys and "Intro 4".
 */
package tutorial

import com.google.crypto.tink.shaded.protobuf.k_2

object ContentPage3Supplier : () -> TutorialBaseFragment {



  override fun invoke(): TutorialBaseFragment = k_2.d(
      "tutorial_4.png"
      , "tutorial_title_page_3"
      , "tutorial_content_page_3"
      , "tutorial_action_btn_page_3"
      , "Intro 4"
  )

}
