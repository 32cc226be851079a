/*
 * Value holder that pairs a fragment transition, a push flag and the request that starts it, with
 * hand-written equality, hashing and text form.
 */
package app.dialogs2

import coroutines.AvatarImageRequest

class DelayedEnterTransition(
    val animation: FragmentTransition,
    val pushOperation: Boolean,
    val startTransition: AvatarImageRequest<*>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DelayedEnterTransition) return false

        // animation is compared by reference, so two distinct transition objects make the holders
        // unequal even if they would compare equal.
        if (animation !== other.animation) return false
        if (pushOperation != other.pushOperation) return false
        if (startTransition != other.startTransition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = animation.hashCode()
        // For example, an animation hash of 7, push true and a request hash of 2 give
        // (7*31+1)*31+2 = 6760.
        result = 31 * result + (if (pushOperation) 1 else 0)
        result = 31 * result + startTransition.hashCode()
        return result
    }

    override fun toString(): String {
        return "DelayedEnterTransition(animation=$animation, pushOperation=$pushOperation, startTransition=$startTransition)"
    }

}
