package app.ui2

import androidx.lifecycle.LifecycleOwner

/**
 * A lifecycle owner that also exposes exactly one SavedStateRegistry.
 */
interface SavedStateOwner: LifecycleOwner {

    /**
     * The [SavedStateRegistry] owned by this [SavedStateOwner].
     */

    val savedStateRegistry: SavedStateRegistry
}
