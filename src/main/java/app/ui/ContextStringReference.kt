/*
 * Exposes a two-argument Context-and-String function reference whose invoke always throws
 * UnsupportedOperationException, whatever it is given.
 */
package app.ui

import android.content.Context
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The protected constructor means instances come only from this class or its subclasses.
 */
internal class ContextStringReference protected constructor() : FunctionReferenceImpl(0, null, null, null, 0), (Context, String) -> Any? {
    override fun invoke(context: Context, name: String): EncryptedPrefs {
        throw UnsupportedOperationException()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
