/*
 * Ignores its Unit input and asks the shared profile service to refresh.
 */
package app.account.flow

import com.sellerex.id.SupercellId

val FetchPendingEmailAction = { _: Unit ->
    SupercellId.sharedServices.profile.refresh()
}
