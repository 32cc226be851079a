/*
 * Supplies the fifth main pager page as the TutorialBaseFragment that k_2.d builds from
 * tutorial_5.png, the page-4 keys and "Intro 5".
 */
package tutorial

import com.google.crypto.tink.shaded.protobuf.k_2

object ContentPage4Supplier : () -> TutorialBaseFragment {



  override fun invoke(): TutorialBaseFragment = k_2.d(
      "tutorial_5.png"
      , "tutorial_title_page_4"
      , "tutorial_content_page_4"
      , "tutorial_action_btn_page_4"
      , "Intro 5"
  )

}
