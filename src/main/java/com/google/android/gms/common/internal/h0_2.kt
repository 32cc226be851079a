package com.google.android.gms.common.internal

import java.security.MessageDigest

/**
 * Hashes of the downloaded assets.
 */
object h0_2 {

    /**
     * The SHA-1 digest of [data] as lowercase hex, the form in which local asset hashes are
     * stored.
     */
    @JvmStatic
    fun a(data: ByteArray): String =
        MessageDigest.getInstance("SHA-1").digest(data).joinToString("") { "%02x".format(it.toInt() and 0xFF) }
}
