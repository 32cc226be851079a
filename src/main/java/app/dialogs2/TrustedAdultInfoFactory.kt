/*
 * Builds a new ErrorDialogFragment on each call, with its title, text and button arguments set to
 * the trusted-adult info keys.
 */
package app.dialogs2

import app.util.putArgument

object TrustedAdultInfoFactory {
    @JvmStatic
    fun create(): ErrorDialogFragment {
        val fragment = ErrorDialogFragment()
        putArgument(fragment, "title", "trusted_adult_info_heading")
        putArgument(fragment, "text", "trusted_adult_info_description")
        putArgument(fragment, "button", "trusted_adult_info_btn")
        return fragment
    }
}
