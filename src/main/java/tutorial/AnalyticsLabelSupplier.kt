/*
 * Reads the "analyticsLabel" argument, or null when arguments or that key is absent.
 */
package tutorial

class AnalyticsLabelSupplier(val fragment: TutorialBaseFragment) : () -> String? {
  override fun invoke(): String? = fragment.arguments?.getString("analyticsLabel")
}
