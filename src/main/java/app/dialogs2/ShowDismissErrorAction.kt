package app.dialogs2

import com.sellerex.id.ui.MainActivity

/**
 * MainActivity extension that shows an error dialog whose dismiss action calls the global dismiss.
 */
internal val showDismissErrorAction: MainActivity.(Exception) -> Unit = { showErrorDialog(it, DismissSupercellIdAction) }
