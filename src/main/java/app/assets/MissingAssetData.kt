/*
 * Immutable record pairing an asset name and an optional localized name with a receiver.
 */
package app.assets

internal data class MissingAssetData<out C>(
    val localizedAssetName: String?,
    val assetName: String,
    val receiver: C
)
