/*
 * Declares analytics entry points as instance methods, as companion functions taking an
 * AnalyticsTracker or a SupercellId, and as top-level functions. Every body is empty, so each call
 * returns Unit and records nothing.
 */
package analytics

import com.sellerex.id.SupercellId

public class AnalyticsTracker {

   public fun trackEvent(category: String, action: String?, label: String? = null) {
   }

   public fun logEvent(category: String, action: String?) {
   }

   public fun track(action: String, trackingId: String?) {
   }

   public fun trackScreen(screenName: String) {
   }

   public fun trackNotificationDiscarded(reason: String, name: String?) {
   }

   public companion object {
      @JvmStatic
      public fun trackEvent(tracker: AnalyticsTracker, category: String, action: String?) {
      }

      @JvmStatic
      public fun track(tracker: AnalyticsTracker, category: String, action: String?) {
      }

      @JvmStatic
      public fun trackEvent(supercellId: SupercellId, category: String, action: String?) {
      }

      @JvmStatic
      @JvmOverloads
      public fun logEvent(supercellId: SupercellId, category: String, action: String?, label: String? = null) {
      }

      @JvmStatic
      public fun track(supercellId: SupercellId, category: String, action: String?) {
      }
   }
}

public fun trackEvent(tracker: AnalyticsTracker, category: String, action: String?) {
}

public fun SupercellId.trackEvent(category: String, action: String?) {
}
