/*
 * Holds a primitive set in an untyped delegate field.
 */
package app.viewmodelfactory

import crypto.keyset.PrimitiveSet
import crypto.keyset.PrimitiveWrapper

class DelegateWrapper(delegate: PrimitiveSet<*>) : PrimitiveWrapper {
    @JvmField
    val delegate: Any = delegate
}
