package app.ui

import android.graphics.Color
import app.friends4.OutlineStyle
import app.friends4.ShadowStyle
import app.friends4.TextStyle
import org.json.JSONObject

/**
 * Reads a text style of a promotion's v2 data (messageStyle, openButtonStyle, dismissButtonStyle).
 * The keys are the [TextStyle] field names; colours are "#RRGGBB" or "#AARRGGBB" strings and
 * sizes are in dp. A missing key, JSON null or an unreadable value leaves that attribute unset;
 * an outline or shadow missing one of its values is left out.
 */
internal object TextStyleParser {
    fun parse(json: JSONObject): TextStyle = TextStyle(
        json.stringOrNull("fontUrl"),
        json.colorOrNull("textColor"),
        json.numberOrNull("textSize")?.toFloat(),
        json.numberOrNull("lineHeight")?.toInt(),
        json.optJSONObject("outline")?.let { outline ->
            val color = outline.colorOrNull("color") ?: return@let null
            val width = outline.numberOrNull("width") ?: return@let null
            OutlineStyle(color, width.toFloat())
        },
        json.optJSONObject("shadow")?.let { shadow ->
            val radius = shadow.numberOrNull("radius") ?: return@let null
            val dx = shadow.numberOrNull("dx") ?: return@let null
            val dy = shadow.numberOrNull("dy") ?: return@let null
            val color = shadow.colorOrNull("color") ?: return@let null
            ShadowStyle(radius.toFloat(), dx.toFloat(), dy.toFloat(), color)
        }
    )

    private fun JSONObject.stringOrNull(key: String): String? = opt(key) as? String

    private fun JSONObject.numberOrNull(key: String): Number? = opt(key) as? Number

    private fun JSONObject.colorOrNull(key: String): Int? = stringOrNull(key)?.let {
        try {
            Color.parseColor(it)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
