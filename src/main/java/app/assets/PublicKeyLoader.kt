package app.assets

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec

// Parses the holder's Base64 key as an EC public key; yields null when it cannot be decoded.
class PublicKeyLoader(val holder: PublicKeyHolder) : () -> Any? {
    override fun invoke(): Any? {
        return try {
            // The string must be Base64 of an X.509 SubjectPublicKeyInfo EC key.
            KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(Base64.decode(holder.publicKey, Base64.DEFAULT)));
        } catch (x: Exception) {
            null
        }
    }
}
