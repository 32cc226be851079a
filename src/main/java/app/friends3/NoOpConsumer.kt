/*
 * Consumer for avatar image requests that ignores every request.
 */
package app.friends3

import coroutines.AvatarImageRequest

internal object NoOpConsumer : (AvatarImageRequest<*>) -> Unit {

    override fun invoke(request: AvatarImageRequest<*>) {
    }
}
