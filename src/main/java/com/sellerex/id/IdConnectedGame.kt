package com.sellerex.id

/**
 * Represents a game connected to Supercell ID
 *
 * @property systemName The internal game/service name used by the Supercell ID SDK.
 */
public data class IdConnectedGame(
    public val systemName: String
)
