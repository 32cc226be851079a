package androidx.appcompat.app

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Turns horizontal paging into vertical paging: each page is shifted back over its horizontal
 * slot and moved down by its position instead.
 */
class DefaultPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationX = page.width * -position
        page.translationY = page.height * position
    }
}
