/*
 * Pairs a tab's title key with the Fragment class it shows.
 */
package app.ui

import androidx.fragment.app.Fragment

data class SubPageTabData(val titleKey: String, val fragmentClass: Class<out Fragment>)
