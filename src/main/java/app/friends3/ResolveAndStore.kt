package app.friends3

import app.friends4.IdProfileImageStatus
import coroutines.AsyncCoroutine
import kotlin.jvm.internal.Ref

internal class ResolveAndStore(
    val target: ProfileStore,
    val key: String,
    val holder: Ref.ObjectRef<AsyncCoroutine<IdProfileImageStatus>?>
) : (Unit) -> AsyncCoroutine<IdProfileImageStatus> {
    override fun invoke(p1: Unit): AsyncCoroutine<IdProfileImageStatus> {
        // The Unit argument is unused. The fetch depends only on key.
        val fetch = ProfileStore.fetchProfile(target, key)
        // Keeps the running fetch so the caller can reach it later
        holder.element = fetch
        // The returned coroutine is the same instance now held in holder.
        return fetch
    }
}
