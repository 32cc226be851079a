/*
 * Builds a collator for the configured locale at SECONDARY strength, so comparisons ignore case
 * but still tell accents apart.
 */
package app.callbacks

import com.sellerex.id.IdConfiguration
import java.text.Collator

internal class CollatorProvider(private val configuration: IdConfiguration) : Function0<Collator> {
    override fun invoke(): Collator = Collator.getInstance(configuration.locale).apply {
        strength = Collator.SECONDARY
    }
}
