/*
 * Holds the single DividerRow that LoadMessagesHandler puts between message rows.
 */
package app.chat

import app.ui.DividerRow

object SharedSentinels {
    val defaultSentinel = DividerRow()
}
