package analytics

public class AnalyticsTracker {
   public companion object {
      @JvmStatic
      public fun trackEvent(tracker: AnalyticsTracker, category: String, action: String?) {
      }
   }
}
