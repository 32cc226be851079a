/*
 * One class does two jobs, chosen by mode. In mode 0 it appends the text for a key to a
 * SpannableStringBuilder: the key game becomes the configured instant game's localized name, and
 * any other key is appended as bold HTML. Every other mode combines a running Boolean with one
 * coroutine context element.
 */
package app.register

import android.text.SpannableStringBuilder
import app.ui.toBoldHtml
import com.sellerex.id.SupercellId
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement

class SpannableTextAppender(private val mode: Int) : (Any?, Any?) -> Any {

    override fun invoke(value1: Any?, value2: Any?): Any {
        when (mode) {
            0 -> {
                val key = value1 as String
                val builder = value2 as SpannableStringBuilder
                // For example, the key game appends the instant game's localized name, while a key
                // such as name appends name.toBoldHtml().
                if (key == "game") {
                    val gameName = SupercellId.sharedServices.config.instantGameLocalizedName
                    builder.append(gameName)
                } else {
                    builder.append(key.toBoldHtml())
                }
            }

            else -> {
                // Fold step: true once any element of the context is copyable
                val hasCopyableElement = value1 as Boolean
                val element = value2 as CoroutineContext.Element
                return hasCopyableElement || element is CopyableThreadContextElement<*>
            }
        }
        // Only mode 0 reaches this line, so it always returns Unit, while the other mode returns a
        // Boolean.
        return Unit
    }

    companion object {
        /**
         * Shared instances, one per mode; LocalizedTextFormatter uses textAppender.
         */
        val textAppender = SpannableTextAppender(0)
        val predicate = SpannableTextAppender(1)
    }
}
