/*
 * Base for pages hosted inside a LoginFragment: each accessor reads its value from the parent
 * fragment. It falls back to null or false when the parent is not a LoginFragment or carries no
 * details. viewCache is emptied in onDestroyView so views from a destroyed layout are not reused.
 */
package login2

import android.view.View
import app.dialogs2.BaseOverlayFragment
import com.sellerex.id.IdLoginDetails
import com.sellerex.id.model.IdConnectedSystem

public abstract class BaseLoginFragment public constructor() : BaseOverlayFragment() {
   public val viewCache: LinkedHashMap<Int, View> = LinkedHashMap()

   public val loginEmail: String?
      get() {
         val fragment: LoginFragment? = this.loginFragment
         if (fragment != null) {
            val details: IdLoginDetails? = fragment.loginDetails
            if (details != null) {
               return details.email
            }
         }

         return null
      }


   public val connectedSystem: IdConnectedSystem?
      get() {
         val fragment: LoginFragment? = this.loginFragment
         return if (fragment != null) fragment.connectedSystem else null
      }


   public val loginFragment: LoginFragment?
      get() {
         // The safe cast yields null for any other parent type, or when this fragment has no
         // parent.
         return parentFragment as? LoginFragment
      }

   public val remember: Boolean
      get() {
         val fragment: LoginFragment? = this.loginFragment
         if (fragment != null) {
            val details: IdLoginDetails? = fragment.loginDetails
            if (details != null) {
               return details.remember
            }
         }

         return false
      }


   public fun hasPin(): Boolean {
      val fragment: LoginFragment? = this.loginFragment
      // Reading value computes the parent's lazy once and reuses that result on later calls.
      return if (fragment != null) fragment.hasPinLazy.value as Boolean else false
   }

   public override fun clearViewCache() {
      viewCache.clear()
   }

   public override fun onDestroyView() {
      super.onDestroyView()
      this.clearViewCache()
   }
}
