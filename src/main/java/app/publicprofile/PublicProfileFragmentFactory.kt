/*
 * Creates a ReportDropDownDialog and stores its anchor rect, account, display name and link URLs
 * in its argument bundle.
 */
package app.publicprofile

import android.graphics.Rect
import android.os.Bundle
import com.sellerex.id.model.IdSocialAccount

object PublicProfileFragmentFactory {
    fun newInstance(rect: Rect?, account: IdSocialAccount, name: String?, imageUrl: String?, qrCodeUrl: String?, universalLink: String?) =
        ReportDropDownDialog().apply {
            // Reuses an existing arguments bundle if there is one, otherwise starts a new one;
            // null values are stored under their keys as well.
            arguments = (arguments ?: Bundle()).apply {
                putParcelable("rect", rect)
                putParcelable("account", account)
                putString("name", name)
                putString("imageUrl", imageUrl)
                putString("qrCodeUrl", qrCodeUrl)
                putString("universalLink", universalLink)
            }
        }
}
