package app.ui

internal class ScopedStoreFactory(private val config: EncryptedPrefs) : () -> SecureStorage
{
    override fun invoke(): SecureStorage
    {
        // Storage key derived from the package name, read from its last character to its first
        @Suppress("SpellCheckingInspection") val pkg =
            config.context.packageName.foldRightIndexed("") { i, c, acc ->
                val c2 = ((c.code xor
                    "KEY_PLACEHOLDER_00000000".toCharArray()[i % 24].code) and 31) +
                    48
                // Each character is XORed with the key character at its index, which wraps every
                // 24. Only the low 5 bits are kept, so output codes range from 48 to 79.
                acc + c2.toChar()
            }

        return SecureStorage(
            config.context,
            config.preferenceName,
            pkg,
        )
    }
}
