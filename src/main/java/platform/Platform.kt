package platform

import app.suppression.ThrowableSuppressor
import db.DefaultStateProvider

/**
 * Holds the implementations used on this platform.
 */
object Platform {
    @JvmField
    val implementations: ThrowableSuppressor = DefaultStateProvider()
}
