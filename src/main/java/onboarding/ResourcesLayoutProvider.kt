package onboarding

import androidx.recyclerview.widget.x_2

private class ResourcesLayoutProvider(private val fragment: InviteFriendsFragment) : () -> Int? {

    override fun invoke(): Int? {
        val resources = fragment.resources
        // Resources are read on every call, not captured at construction.
        return x_2.p(resources)
    }

}
