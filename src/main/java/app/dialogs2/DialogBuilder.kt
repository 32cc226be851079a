/*
 * Collects confirm dialog settings and writes them into a new ConfirmDialogFragment2's argument
 * bundle, under the keys that BaseConfirmDialogFragment reads back in onViewCreated.
 */
package app.dialogs2

import android.os.Bundle

class DialogBuilder(titleKey: String, okButtonKey: String?,
                    cancelButtonKey: String?) {

    val titleKey = titleKey
    val okButtonKey = okButtonKey
    val cancelButtonKey = cancelButtonKey
    var text: String? = null
    var titleArgs: Pair<String, String>? = null
    var textArgs: Pair<String, String>? = null
    var destructive: Boolean = false

    fun build(): ConfirmDialogFragment2 {
        val dialog = ConfirmDialogFragment2()
        // A freshly built fragment normally has no arguments, so a new Bundle is used.
        val args = dialog.arguments ?: Bundle()
        args.putString("titleKey", titleKey)
        args.putString("textKey", text)
        args.putString("okButtonKey", okButtonKey)
        args.putString("cancelButtonKey", cancelButtonKey)

        // Each pair is stored as a two-item list, the shape the fragment reads at indices 0 and 1.
        // A null pair stores null, which the fragment treats as no replacement.
        val titleArgs = titleArgs?.let { arrayListOf(it.first, it.second) }
        args.putStringArrayList("titleStringKey", titleArgs)

        val textArgs = textArgs?.let { arrayListOf(it.first, it.second) }
        args.putStringArrayList("textStringKey", textArgs)
        args.putBoolean("destructiveKey", destructive)

        dialog.arguments = args
        return dialog
    }
}
