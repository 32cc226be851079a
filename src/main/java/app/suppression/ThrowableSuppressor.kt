/*
 * Attaches a suppressed throwable by reflection, doing nothing where addSuppressed wasn't found;
 * createRandom returns DefaultRandom.
 */
package app.suppression

import random.DefaultRandom
import random.RandomBase

open class ThrowableSuppressor {
    open fun suppress(cause: Throwable, exception: Throwable) {
        ThrowableMethods.addSuppressed?.invoke(cause, exception)
    }

    open fun createRandom(): RandomBase {
        return DefaultRandom()
    }
}
