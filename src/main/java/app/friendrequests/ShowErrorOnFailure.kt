/*
 * Failure callback that passes the exception to showErrorDialog on whatever x_2.h returns for the
 * fragment, and does nothing when that is null.
 */
package app.friendrequests

import androidx.recyclerview.widget.x_2

object ShowErrorOnFailure : (PendingRequestsFragment, Exception) -> Unit {
  override fun invoke(friendRequestsFragment: PendingRequestsFragment, error: Exception) {
    x_2.h(friendRequestsFragment)?.showErrorDialog(error, null)
  }
}
