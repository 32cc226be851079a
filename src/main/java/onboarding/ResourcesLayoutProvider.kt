/*
 * Supplier that passes the fragment's resources to x_2.p on each call and returns that Boolean.
 */
package onboarding

import androidx.recyclerview.widget.x_2

private class ResourcesLayoutProvider(private val fragment: InviteFriendsFragment) : () -> Boolean {

    override fun invoke(): Boolean {
        val resources = fragment.resources
        return x_2.p(resources)
    }

}
