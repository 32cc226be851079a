/*
 * Holds a Base64 public key string together with a production flag. parsedKey runs PublicKeyLoader
 * once, on first access, and yields null if parsing fails. Equality and hashing use both fields,
 * so two holders with the same key but different flags are not equal.
 */
package app.assets


class PublicKeyHolder(val publicKey: String, val productionScid: Boolean) {
    val parsedKey = lazy(PublicKeyLoader(this));

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is PublicKeyHolder) {
                return false;
            }
            val publicKeyHolder = other as PublicKeyHolder;
            return if (publicKey != other.publicKey) {
                false
            } else {
                productionScid == publicKeyHolder.productionScid
            }
        }
        return true
    }

    override fun hashCode(): Int {
        return publicKey.hashCode() * 31 + (if (productionScid) 1 else 0)
    }

    override fun toString(): String {
        return "PublicKeyHolder(publicKeyString=$publicKey, productionScid=$productionScid)"
    }
}
