/*
 * Timer task that asks the friends service to reload friends on each tick.
 */
package app.invite

import com.sellerex.id.SupercellId
import java.util.TimerTask

class ProfileRefreshTask() : TimerTask() {
    override fun run() {
        SupercellId.sharedServices.friends.getFriends()
    }
}
