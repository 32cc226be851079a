/*
 * Turns downloaded font bytes into a Typeface. It writes them to a temporary asset named after the
 * URL's hash, then loads that file. It throws if the file can't be got back, or if Android returns
 * the default typeface instead.
 */
package app.ui

import android.graphics.Typeface
import com.sellerex.id.SupercellId
import java.io.FileNotFoundException

internal class FontLoader(private val url: String) : (ByteArray) -> Typeface
{
    override fun invoke(p1: ByteArray): Typeface
    {
        val name = url.hashCode().toString()
        SupercellId.sharedServices.assets.tempAssets.write(name, p1)

        val fontFile = SupercellId.sharedServices.assets.tempAssets.getFile(name) ?: throw FileNotFoundException(
            "Could not get file for temporary asset downloaded from $url")

        return Typeface.createFromFile(fontFile).also {
            require(it != Typeface.DEFAULT) {
                "Could not parse file ${fontFile.absolutePath} to Typeface"
            }
        }
    }

}
