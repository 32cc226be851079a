package platform

import app.suppression.ThrowableSuppressor

/**
 * The platform implementations that [db.DefaultStateProvider] builds on.
 */
open class StateProvider : ThrowableSuppressor()
