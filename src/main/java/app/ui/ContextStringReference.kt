package app.ui

import android.content.Context
import kotlin.jvm.internal.FunctionReferenceImpl

class ContextStringReference protected constructor() : FunctionReferenceImpl(0, null, null, null, 0), (Context, String) -> EncryptedPrefs {
    /**
     * Always throws UnsupportedOperationException; the protected constructor allows only subclass
     * instances.
     */
    override fun invoke(context: Context, name: String): EncryptedPrefs {
        throw UnsupportedOperationException()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
