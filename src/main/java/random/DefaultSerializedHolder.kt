/*
 * On deserialization resolves to RandomBase.SerializableDefault, so every read yields that one
 * instance.
 */
package random

import java.io.Serializable

object DefaultSerializedHolder : Serializable {
    @Suppress("unused")
    private fun readResolve(): Any = RandomBase.SerializableDefault
}
