/*
 * Maps every given friend's app account to the same Exception, and duplicate app accounts collapse
 * into one entry.
 */
package friends

import kotlin.jvm.internal.Lambda

public class FriendErrorMapper public constructor(private val friends: List<FriendRow>) : Lambda<Any>(1), Function1<Any?, Any> {
   public override fun invoke(value: Any?): Any {
      val error = value as Exception
      return this.friends.associateBy({ it.appAccount }, { error })
   }
}
