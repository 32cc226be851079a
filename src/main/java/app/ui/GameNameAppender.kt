/*
 * Placeholder handler: for the text "game" it appends the localized game_name_<nameKey> string,
 * while other text or a null lookup appends nothing.
 */
package app.ui

import android.text.SpannableStringBuilder

internal class GameNameAppender(val store: SupercellIdController, val nameKey: String) :
    (String, SpannableStringBuilder) -> Unit {
    override fun invoke(text: String, sb: SpannableStringBuilder) {
        val name =
            if (text == "game") store.localization.getText("game_name_${nameKey}") else null
        if (name != null) {
            sb.append(name)
        }
    }
}
