/*
 * Passes avatar image bytes and dimensions to the delegate, tagged with the scid it was built
 * with.
 */
package app.callbacks

import com.sellerex.id.SupercellId

class AvatarDataCallback(val scid: String) : (ByteArray, Int, Int, Int) -> Unit {
    override fun invoke(bytes: ByteArray, width: Int, height: Int, bpp: Int) {
        SupercellId.delegate?.avatarImageData(bytes, width, height, bpp, scid)
    }
}
