/*
 * A SetProfileResponse callback that ignores the response it receives.
 */
package app.settings

import app.friends4.SetProfileResponse

internal object IgnoreResultCallback : (SetProfileResponse) -> Unit {
    override fun invoke(it: SetProfileResponse) {}
}
