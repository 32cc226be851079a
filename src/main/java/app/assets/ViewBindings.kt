package app.assets

import android.widget.ImageView
import android.widget.TextView

/**
 * Shows the image asset stored under [imageKey], as [loadImageByKey] does.
 */
fun ImageView.setImageAsset(imageKey: String, animate: Boolean) {
    loadImageByKey(imageKey, animate)
}

/**
 * Shows the localized text under [textKey]; with [replacements] its placeholders are filled in,
 * without them the text is shown as it is.
 */
fun TextView.setLocalizedText(textKey: String, replacements: Map<String, CharSequence>?) {
    if (replacements == null) {
        setTextByKey(textKey)
    } else {
        setTextWithReplacementMap(textKey, replacements)
    }
}
