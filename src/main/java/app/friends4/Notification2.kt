/*
 * Base for mapped notifications that copies the game account pid and pt and the token validity
 * dates from TokenArgs when constructed.
 */
package app.friends4

import java.util.Date

abstract class Notification2(args: TokenArgs) {
    val gameAccountPid: String? = args.pid
    val gameAccountPt: String? = args.pt
    val issuedAt: Date = args.issuedAt
    val expiration: Date = args.expiration
    val notBefore: Date = args.notBefore
}
