/*
 * Checks whether an installed package has a signer whose SHA-256 digest, written as uppercase hex
 * joined by colons, equals an expected string. From API 28 the current signers come from
 * signingInfo, before that from the deprecated signatures field. A single matching signer is
 * enough.
 */
package app.callbacks

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.security.MessageDigest

internal fun Context.hasMatchingSignature(
    packageName: String,
    validSignature: String
): Boolean = try {
    val packageInfo = if (Build.VERSION.SDK_INT >= 28) {
        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
    } else {
        packageManager
            .getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
    }

    when {
        Build.VERSION.SDK_INT >= 28 -> {
            packageInfo
                .signingInfo
                .apkContentsSigners
        }

        else -> @Suppress("DEPRECATION") packageInfo.signatures
    }.any { signature ->
        MessageDigest
            .getInstance("SHA-256")
            .digest(signature.toByteArray())
            .toHexColons() == validSignature
    }
} catch (ex: Exception) {
    // Any failure, such as the package not being installed, gives false.
    ex.toString()
    false
}

private val HEX_DIGITS = "0123456789ABCDEF".toCharArray()

internal fun ByteArray.toHexColons(): String {
    // Each byte takes two hex digits plus a colon, except the last byte. The bytes 0x0A and 0xFF
    // become "0A:FF", and a 32-byte SHA-256 digest becomes 95 characters.
    val hexChars = CharArray((this.size * 3) - 1)
    for (j in this.indices) {
        // Masking with 0xFF turns a negative byte such as -1 into 255 before the digits are looked
        // up.
        val v = this[j].toInt() and 0xFF
        hexChars[j * 3] = HEX_DIGITS[v / 16]
        hexChars[j * 3 + 1] = HEX_DIGITS[v % 16]
        if (j >= this.size - 1) continue
        hexChars[j * 3 + 2] = ':'
    }

    return String(hexChars)
}
