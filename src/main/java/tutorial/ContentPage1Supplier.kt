/*
 * Supplies the first content page: CONTENT passes tutorial_2.png, the page-1 title, content and
 * action keys, and "Intro 2" to k_2.d, while any other kind, such as COUNT, returns NoTokenBearer.
 */
package tutorial

import api.NoTokenBearer
import com.google.crypto.tink.shaded.protobuf.k_2

class ContentPage1Supplier(
    val kind: Int
) : () -> Any {
  override fun invoke(): Any = when (kind) {
    0 -> k_2.d(
        "tutorial_2.png"
        , "tutorial_title_page_1"
        , "tutorial_content_page_1"
        , "tutorial_action_btn_page_1"
        , "Intro 2"
    )

    else -> NoTokenBearer
  }

  companion object {
    val CONTENT = ContentPage1Supplier(0)
    val COUNT = ContentPage1Supplier(1)
  }
}
