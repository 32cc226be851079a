/*
 * Token metadata carried by notifications: optional pid and pt values plus the issued-at,
 * expiration and not-before dates. The secondary constructor copies the same five values from a
 * Notification2, and equality and hashing use all five.
 */
package app.friends4

import java.util.Date

class TokenArgs(
    val pid: String?,
    val pt: String?,
    val issuedAt: Date,
    val expiration: Date,
    val notBefore: Date
) {
    constructor(notification: Notification2): this(notification.gameAccountPid, notification.gameAccountPt, notification.issuedAt, notification.expiration, notification.notBefore)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenArgs) return false

        if (pid != other.pid) return false
        if (pt != other.pt) return false
        if (issuedAt != other.issuedAt) return false
        if (expiration != other.expiration) return false
        if (notBefore != other.notBefore) return false

        return true
    }

    override fun hashCode(): Int {
        // hashCode on the nullable pid uses Kotlin's extension, which gives 0 when pid is null,
        // the same as the elvis used for pt.
        var result = pid.hashCode()
        result = 31 * result + (pt?.hashCode() ?: 0)
        result = 31 * result + issuedAt.hashCode()
        result = 31 * result + expiration.hashCode()
        result = 31 * result + notBefore.hashCode()
        return result
    }

    override fun toString(): String {
        return "Args(pid=$pid, pt=$pt, issuedAt=$issuedAt, expiration=$expiration, notBefore=$notBefore)"
    }
}
