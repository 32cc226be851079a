/*
 * Orders accounts by the natural ordering of their email values, as getAccounts uses.
 */
package app.ui

import com.sellerex.id.IdAccount
import java.util.Comparator

internal class EmailComparator : Comparator<IdAccount> {
   override fun compare(account1: IdAccount, account2: IdAccount): Int {
      return compareValues(account1.email, account2.email)
   }
}
