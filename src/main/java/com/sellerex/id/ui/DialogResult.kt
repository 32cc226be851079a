package com.sellerex.id.ui

/**
 * How a flow dialog of the window was closed.
 */
enum class DialogResult {
    OK,
    CANCEL
}
