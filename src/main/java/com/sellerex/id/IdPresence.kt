/*
 * Holds one user's presence: status text, plus online state, account and custom data for the
 * current game.
 */
package com.sellerex.id

import app.callbacks.CustomDataEntry

data class IdPresence(
    val supercellId: String,
    val systemName: String?,
    val localizedStatus: String?,
    val currentGameOnline: Boolean,
    val currentGameAccount: String?,
    val currentGameData: Array<CustomDataEntry>?
)
