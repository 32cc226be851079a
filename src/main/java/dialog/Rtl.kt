package dialog

import com.sellerex.id.SupercellId

/**
 * True when the SDK's configured locale is written right to left, so its dialogs are laid out
 * mirrored.
 */
internal fun SupercellId.isRtl(): Boolean = sharedServices.config.isRTL
