/*
 * Supplies the third main pager page as the TutorialBaseFragment that k_2.d builds from
 * tutorial_3.png, the page-2 keys and "Intro 3".
 */
package tutorial

import com.google.crypto.tink.shaded.protobuf.k_2

object ContentPage2Supplier : () -> TutorialBaseFragment {


  override fun invoke(): TutorialBaseFragment = k_2.d(
      "tutorial_3.png"
      , "tutorial_title_page_2"
      , "tutorial_content_page_2"
      , "tutorial_action_btn_page_2"
      , "Intro 3"
  )

}
