package app.suppression

import java.lang.reflect.Method

object ThrowableMethods {
    @JvmField
    val addSuppressed: Method?

    init {
        val throwableMethods = Throwable::class.java.methods
        // Null when this runtime has no public addSuppressed(Throwable); every caller must allow
        // for that.
        addSuppressed = throwableMethods.find {
            it.name == "addSuppressed" &&
                    it.parameterTypes.let { parameterTypes ->
                        parameterTypes.size == 1 && parameterTypes[0] == Throwable::class.java
                    }
        }
        // getSuppressed is looked up as well, but the result is not kept
        throwableMethods.find { it.name == "getSuppressed" }
    }
}
